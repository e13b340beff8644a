// Stand-in for the AppLovin SDK: a loaded ad, passed to the listeners.
package com.applovin.sdk;

public class AppLovinAd {
}
