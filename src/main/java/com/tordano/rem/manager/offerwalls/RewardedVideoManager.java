/*
 * Wraps one AppNext rewarded video. init creates it, attaches VideoEndedListener and starts a
 * load, and show plays it at most five times per manager. Rewards come from VideoEndedListener,
 * which reads the package-visible rewardListener.
 */
package com.tordano.rem.manager.offerwalls;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.core.callbacks.OnVideoEnded;

import com.tordano.rem.manager.listener.RewardListener;

public class RewardedVideoManager extends BaseOfferwall {
    private final String tag = getClass().getSimpleName();

    private final String placementId = "YOUR_APPNEXT_REWARDED_PLACEMENT_ID";
    private final int maxShows = 5;
    private int shownCount = 0;
    private OnVideoEnded videoEndedCallback = VideoEndedListener.create(this);
    private RewardedVideo rewardedVideo;

    RewardListener rewardListener;

    public RewardedVideoManager(Context context) {
        super(context);
    }

    public void show() {
        // After the fifth show this only logs; shownCount is never reset, so isReady also stays
        // false.
        if (shownCount < maxShows) {
            rewardedVideo.showAd();
            shownCount++;
        }
        if (isLoggingEnabled()) {
            Log.d(tag, "show: ");
        }
    }

    @Override
    public void init(Activity activity) {
        super.prepare();


        rewardedVideo = new RewardedVideo(activity, placementId);
        rewardedVideo.setOnVideoEndedCallback(videoEndedCallback);
        rewardedVideo.loadAd();
    }

    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public boolean isReady() {
        return rewardedVideo.isAdLoaded() && shownCount < maxShows;
    }
}
