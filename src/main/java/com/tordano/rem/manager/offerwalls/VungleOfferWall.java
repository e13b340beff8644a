/*
 * Plays Vungle video ads and turns each successfully viewed ad into at most one outcome.
 * showRewardedAd and showAd both start playback when an ad is playable, but only showRewardedAd
 * marks a pending reward with its amount. onAdEnd then checks its flags in a fixed order and acts
 * on the first one that is set. init must run before any show method so the SDK and listener are
 * ready, and onResume and onPause forward the lifecycle to the SDK.
 */
package com.tordano.rem.manager.offerwalls;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tordano.rem.manager.listener.CompletionListener;
import com.tordano.rem.manager.listener.RewardListener;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

public class VungleOfferWall extends BaseOfferwall {


    private EventListener eventListener;
    private Activity activity;
    private RewardListener rewardReceiver;
    private boolean skipReward = false;
    private CompletionListener adCallback;
    private boolean rewardPending = false;
    /**
     * The amount paid on the next successful view after showRewardedAd. It is reset only by a new
     * showRewardedAd call.
     */
    private int pendingAmount = 0;
    private boolean callbackPending = false;


    public VungleOfferWall(Context context) {
        super(context);
    }


    public void showRewardedAd(int amount) {
        if (isAdPlayable()) {
            VunglePub.getInstance().playAd();
            // The flags are set only when an ad was playable. Otherwise nothing becomes pending
            // and no ad plays.
            rewardPending = true;
            pendingAmount = amount;
        }

        if (isLoggingEnabled()) Log.d(className, "show: ");
    }

    @Override
    public void init(Activity activity) {
        super.prepare();
        this.activity = activity;
        eventListener = new EventListener() {
            @Override
            public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                // An unsuccessful view leaves rewardPending set. The next successful view, even
                // one started by showAd, then pays the old pendingAmount.
                if (wasSuccessfulView) {
                    if (skipReward) {
                        skipReward = false;
                    } else if (rewardPending) {
                        rewardReceiver.onReward(pendingAmount);
                        rewardPending = false;
                    } else if (callbackPending) {
                        callbackPending = false;
                        adCallback.onComplete();
                    } else if (rewardReceiver != null) {
                        // With nothing pending, a set listener receives a fixed 5 for the view.
                        rewardReceiver.onReward(5);
                    }
                }

                if (isLoggingEnabled()) Log.d(className, "onAdEnd: ");
            }

            @Override
            public void onAdStart() {
                if (isLoggingEnabled()) Log.d(className, "onAdStart: ");
            }

            @Override
            public void onAdUnavailable(String s) {
                if (isLoggingEnabled()) Log.d(className, "onAdUnavailable: ");
            }

            @Override
            public void onAdPlayableChanged(boolean isAdPlayable) {
                if (isLoggingEnabled()) Log.d(className, "onAdPlayableChanged: ");
            }

            @Override
            public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
                if (isLoggingEnabled()) Log.d(className, "onVideoView: ");
            }
        };
        // The SDK is initialized before the listener is attached.
        VunglePub.getInstance().init(getContext(), "YOUR_VUNGLE_APP_ID");
        VunglePub.getInstance().setEventListeners(eventListener);

        if (isLoggingEnabled()) Log.d(className, "init: ");
    }

    public void setRewardListener(RewardListener rewardListener) {

        this.rewardReceiver = rewardListener;
        if (isLoggingEnabled()) Log.d(className, "setRewardListener: ");

    }

    public void setAdCallback(CompletionListener callback){
        this.adCallback = callback;
    }


    public boolean isAdPlayable() {
        if (isLoggingEnabled()) Log.d(className, "isAdPlayable: ");
        // Asks the SDK on every call and caches nothing.
        return VunglePub.getInstance().isAdPlayable();
    }

    public void showAd() {
        if (isAdPlayable()) {
            VunglePub.getInstance().playAd();
        }

        if (isLoggingEnabled()) Log.d(className, "show: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        VunglePub.getInstance().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        VunglePub.getInstance().onPause();
    }
}
