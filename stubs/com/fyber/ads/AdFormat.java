// Stand-in for the Fyber SDK: ad format reported with onAdNotAvailable.
package com.fyber.ads;

public enum AdFormat {
    OFFER_WALL
}
