// Stand-in for the AdColony SDK: reward listener.
package com.adcolony.sdk;

public interface t {
    void a(s reward);
}
