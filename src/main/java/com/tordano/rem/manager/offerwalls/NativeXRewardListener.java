/*
 * Totals the amounts of the rewards in a NativeX redeem callback. It reports the sum to the owning
 * NativeXOfferWall's rewardReceiver as one partial reward.
 */
package com.tordano.rem.manager.offerwalls;

import com.nativex.monetization.business.reward.Reward;
import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.listeners.RewardListener;

final class NativeXRewardListener implements RewardListener {


    private final NativeXOfferWall owner;

    private NativeXRewardListener(NativeXOfferWall offerWall) {
        this.owner = offerWall;
    }

    public static RewardListener create(NativeXOfferWall offerWall) {
        return new NativeXRewardListener(offerWall);
    }


    @Override
    public void onRedeem(RedeemRewardData rewardData) {
        // Rewards of 3 and 7 give deltaCoins 10. An empty array still reports, as
        // onPartialReward(0).
        int deltaCoins = 0;
        Reward[] rewards = rewardData.getRewards();
        for (Reward reward : rewards) {
            deltaCoins += reward.getAmount();
        }

        // setRewardReceiver must have been called on the owner before any redeem arrives.
        owner.rewardReceiver.onPartialReward(deltaCoins);

    }


}
