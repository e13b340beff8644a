/*
 * Drives one AdColony zone. init builds the request and event callbacks and passes them to the
 * SDK, and the request callback stores the filled ad. Each show method acts on the held ad, clears
 * it and passes zoneId and the request callback to the SDK again. isReady reports whether a filled
 * ad is held. The three show methods differ only in the flag they set, which AdColonyEventListener
 * reads to decide whether to pay a chosen reward, fire completion or pay its default.
 */
package com.tordano.rem.manager.offerwalls;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tordano.rem.manager.listener.CompletionListener;
import com.tordano.rem.manager.listener.RewardListener;

public class AdColonyManager extends BaseOfferwall {

    private final String appId = "YOUR_ADCOLONY_APP_ID";
    private final String zoneId = "YOUR_ADCOLONY_ZONE_ID";
    private com.adcolony.sdk.h requestListener;
    private com.adcolony.sdk.t eventListener;
    private com.adcolony.sdk.g loadedAd;
    RewardListener rewardListener;
    CompletionListener completionListener;
    /**
     * Package-visible so AdColonyEventListener can read and clear these flags.
     */
    boolean skipReward = false;
    boolean rewardPending = false;
    /**
     * Static, so one value is shared by every instance; showWithReward writes it and the event
     * listener reads it.
     */
    static int pendingReward = 0;
    boolean completionPending = false;

    public AdColonyManager(Context context) {
        super(context);
    }

    public void showAd() {

        loadedAd.a();
        // Cleared before the next request, so isReady stays false until the request callback
        // stores a new ad.
        loadedAd = null;
        com.adcolony.sdk.b_2.a(zoneId, requestListener);


        if (isLoggingEnabled()) {
            Log.d(className, "show: ");
        }
    }

    public void showWithReward(int reward) {

        loadedAd.a();
        loadedAd = null;
        rewardPending = true;
        pendingReward = reward;
        com.adcolony.sdk.b_2.a(zoneId, requestListener);


        if (isLoggingEnabled()) {
            Log.d(className, "show: ");
        }
    }


    /**
     * init must run before any show, because it registers the fill and event callbacks.
     */
    @Override
    public void init(Activity activity) {
        super.init(activity);
        requestListener = new com.adcolony.sdk.h() {
            @Override
            public void a(com.adcolony.sdk.g ad) {
                // Ad passed back in request filled callback, ad can now be shown
                loadedAd = ad;
                if (isLoggingEnabled()) {
                    Log.d(className, "onRequestFilled: ");
                }
            }
        };


        eventListener = AdColonyEventListener.create(this);

        com.adcolony.sdk.b_2.a(activity, appId, zoneId);

        com.adcolony.sdk.b_2.a(eventListener);
        com.adcolony.sdk.b_2.a(zoneId, requestListener);

        if (isLoggingEnabled()) {
            Log.d(className, "init: ");
        }
    }

    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
        if (isLoggingEnabled()) {
            Log.d(className, "setRewardListener: ");
        }

    }

    public void setCompletionListener(CompletionListener listener) {
        this.completionListener = listener;
    }

    public void showCompletion() {
        loadedAd.a();
        loadedAd = null;
        completionPending = true;
        com.adcolony.sdk.b_2.a(zoneId, requestListener);
        if (isLoggingEnabled()) {
            Log.d(className, "show: ");
        }
    }

    public boolean isReady() {
        return loadedAd != null;
    }


}
