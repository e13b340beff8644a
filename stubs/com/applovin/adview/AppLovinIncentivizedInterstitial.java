// Stand-in for the AppLovin SDK (no network): preload fills at once unless noFill is set; a show
// completes at once. Callbacks are posted to the main thread.
package com.applovin.adview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.HashMap;
import java.util.Map;

public class AppLovinIncentivizedInterstitial {
    public static boolean noFill = false;
    /** Amount verified on the next show; 0 means nothing deposited. */
    private static int depositedAmount = 0;
    private AppLovinAd loadedAd;

    public static void deposit(int amount) {
        depositedAmount += amount;
    }

    public static AppLovinIncentivizedInterstitial create(Activity activity) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(final AppLovinAdLoadListener listener) {
        // With noFill there is no callback: the project re-preloads on every failure.
        if (noFill) {
            return;
        }
        final AppLovinAd ad = new AppLovinAd();
        loadedAd = ad;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.adReceived(ad);
            }
        });
    }

    public boolean isAdReadyToDisplay() {
        return loadedAd != null;
    }

    public void show(Activity activity, final AppLovinAdRewardListener rewardListener,
                     Object playbackListener, final AppLovinAdDisplayListener displayListener) {
        if (loadedAd == null) {
            return;
        }
        final AppLovinAd ad = loadedAd;
        loadedAd = null;
        final int amount = depositedAmount;
        depositedAmount = 0;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (amount != 0) {
                    Map<String, String> response = new HashMap<>();
                    response.put("amount", String.valueOf((double) amount));
                    rewardListener.userRewardVerified(ad, response);
                }
                displayListener.adDisplayed(ad);
                displayListener.adHidden(ad);
            }
        });
    }
}
