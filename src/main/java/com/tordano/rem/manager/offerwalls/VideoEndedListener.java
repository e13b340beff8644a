/*
 * Pays a fixed reward of 5 to the RewardedVideoManager's reward listener each time a video ends,
 * whichever call started it.
 */
package com.tordano.rem.manager.offerwalls;

import com.appnext.core.callbacks.OnVideoEnded;

final class VideoEndedListener implements OnVideoEnded {
    private final RewardedVideoManager manager;

    private VideoEndedListener(RewardedVideoManager manager){
        this.manager = manager;
    }

    public static OnVideoEnded create (RewardedVideoManager manager) {
        return new VideoEndedListener(manager);
    }

    @Override
    public void videoEnded() {
        manager.rewardListener.onReward(5);
    }
}
