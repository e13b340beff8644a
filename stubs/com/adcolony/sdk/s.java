// Stand-in for the AdColony SDK: the reward object handed to the reward listener.
package com.adcolony.sdk;

public class s {
}
