// Stand-in for the MyOffers SDK: one reward, as deposited by a test.
package com.my.offers.sdk.Models;

public class BMReward {
    public int amount;
}
