// Stand-in for the AdColony SDK: ad request listener, told when a request fills.
package com.adcolony.sdk;

public interface h {
    void a(g ad);
}
