/*
 * Returns fixed placement name and key strings for the sponsor offer wall.
 */
package com.tordano.rem.manager.offerwalls.sponsor;

/**
 * TrialPay's placement name and key.
 */
public class SponsorOfferwall {

    public String getName() {
        return "YOUR_TRIALPAY_PLACEMENT_NAME";
    }

    public String getKey() {
        return "YOUR_TRIALPAY_KEY";
    }
}
