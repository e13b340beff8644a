package com.tordano.rem.manager.offerwalls;

import android.app.Activity;
import android.content.Context;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

import com.tordano.rem.manager.listener.RewardListener;

/**
 * Loads an AppNext interstitial on every start and reports each close through rewardListener.
 */
public class InterstitialManager extends BaseOfferwall {

    final String tag = getClass().getSimpleName();
    private final String placementId = "YOUR_APPNEXT_INTERSTITIAL_PLACEMENT_ID";
    /**
     * The callbacks are created at construction so they exist before init registers them.
     */
    private OnAdClosed closeCallback = AdClosedListener.create(this);
    private OnAdError errorCallback = AdErrorListener.create(this);
    private OnAdLoaded loadedCallback = AdLoadedListener.create(this);

    private Interstitial interstitial;
    /**
     * This must be set before an ad closes, because the close callback calls it directly.
     */
    RewardListener rewardListener;

    public InterstitialManager(Context context) {
        super(context);
    }

    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    /**
     * show does nothing unless an ad has finished loading, and init must have run first.
     */
    public void show() {
        if (interstitial.isAdLoaded())
            interstitial.showAd();
    }

    @Override
    public void init(Activity activity) {
        super.prepare();

        InterstitialConfig intersialConfig = new InterstitialConfig();
        intersialConfig.setCreativeType("static");
        // This config value is superseded by the setBackButtonCanClose calls on the ad below and
        // in onStart.
        intersialConfig.setBackButtonCanClose(false);
        interstitial = new Interstitial(activity, placementId, intersialConfig);

        interstitial.setBackButtonCanClose(true);


        interstitial.setOnAdErrorCallback(errorCallback);

        // Listener for Ad getting loaded. Publisher can then show the Interstitial using interstitial.showAd();
        interstitial.setOnAdLoadedCallback(loadedCallback);

        // Listener for ad getting closed
        interstitial.setOnAdClosedCallback(closeCallback);

    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        // From here the back button cannot close the ad, and a fresh load is requested on every
        // start.
        interstitial.setBackButtonCanClose(false);
        interstitial.loadAd();
    }

    /**
     * isReady is false until loadAd completes, and it needs init first.
     */
    public boolean isReady() {
        return interstitial.isAdLoaded();
    }
}
