/*
 * Sums the amount of each BMReward in a MyOffers reward callback. It reports the total to the
 * owning wall's rewardReceiver as a single partial reward.
 */
package com.tordano.rem.manager.offerwalls;

import com.my.offers.sdk.Models.BMReward;
import com.my.offers.sdk.IRewardsListener;

import java.util.List;

final class MyOffersRewardsListener implements IRewardsListener {

    private final MyOffersOfferWall owner;

    private MyOffersRewardsListener(MyOffersOfferWall offerWall) {
        this.owner = offerWall;
    }


    public static IRewardsListener create(MyOffersOfferWall offerWall) {
        return new MyOffersRewardsListener(offerWall);
    }


    @Override
    public void onRewarded(List list) {
        int rewards = 0;
        // An empty list reports nothing. Amounts of 10 and 5 produce one onPartialReward(15) call.
        if (!list.isEmpty()) {
            for (Object reward : list) {
                // The list is raw, so each element is cast, and any element that is not a BMReward
                // throws ClassCastException.
                rewards += ((BMReward) reward).amount;
            }

            if (owner.rewardReceiver != null) {
                owner.rewardReceiver.onPartialReward(rewards);
            }
        }
    }

}
