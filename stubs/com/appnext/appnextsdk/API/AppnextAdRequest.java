// Stand-in for the Appnext SDK: a native ads request (carries nothing).
package com.appnext.appnextsdk.API;

public class AppnextAdRequest {
}
