/*
 * Wraps one AppLovin incentivized interstitial. init creates and preloads it, and the show methods
 * display it up to five times per manager instance. The display listener's adHidden settles each
 * result and preloads the next ad. userRewardVerified stores the verified amount in pendingAmount,
 * and adHidden pays it out according to which pending flag a show method set.
 */
package com.tordano.rem.manager.offerwalls;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinSdk;

import com.tordano.rem.manager.listener.CompletionListener;
import com.tordano.rem.manager.listener.RewardListener;

import java.util.Map;

public class AppLovinManager extends BaseOfferwall {
    /**
     * Cap shared by all three show methods and isReady; showCount is never reset in this class, so
     * after five shows isReady stays false and shows are skipped.
     */
    private final int maxShows = 5;

    private boolean ready = true;
    private CompletionListener completionListener;
    private AppLovinSdk sdk;
    private AppLovinIncentivizedInterstitial rewardedAd;
    private AppLovinAdLoadListener adLoadListener = new AppLovinAdLoadListener() {
        @Override
        public void adReceived(AppLovinAd ad) {
            if (isLoggingEnabled()) {
                Log.d(className, "adReceived: ");
            }
        }

        @Override
        public void failedToReceiveAd(int errorCode) {
            // Starts a new preload with this same listener on every failure, so loading continues
            // until an ad arrives.
            rewardedAd.preload(adLoadListener);
            if (isLoggingEnabled()) {
                Log.d(className, "failedToReceiveAd: ");
            }
        }
    };
    private AppLovinAdRewardListener rewardVerifyListener = new AppLovinAdRewardListener() {
        @Override
        public void userDeclinedToViewAd(AppLovinAd appLovinAd) {
            if (isLoggingEnabled()) {
                Log.d(className, "userDeclinedToViewAd: ");
            }
        }

        @Override
        public void userOverQuota(AppLovinAd appLovinAd, Map map) {
            if (isLoggingEnabled()) {
                Log.d(className, "userOverQuota: ");
            }
        }

        @Override
        public void userRewardRejected(AppLovinAd appLovinAd, Map map) {
            if (isLoggingEnabled()) {
                Log.d(className, "userRewardRejected: ");
            }
        }

        @Override
        public void userRewardVerified(AppLovinAd appLovinAd, Map map) {
            // The amount arrives as a string in the map and may be fractional; the cast truncates,
            // so "2.9" yields 2 and "0.5" yields 0, which adHidden treats as no reward.
            pendingAmount = (int) Float.parseFloat((String) map.get("amount"));
            if (isLoggingEnabled()) {
                Log.d(className, "userRewardVerified: ");
            }
        }

        @Override
        public void validationRequestFailed(AppLovinAd appLovinAd, int errorCode) {
            if (isLoggingEnabled()) {
                Log.d(className, "validationRequestFailed: ");
            }
        }
    };
    private int showCount;
    private boolean skipReward = false;
    private boolean rewardPending = false;
    private boolean completionPending = false;
    private int pendingReward = 0;
    /**
     * Nonzero only between a verified reward and the next adHidden, which resets it to 0.
     */
    private int pendingAmount;
    private AppLovinAdDisplayListener displayListener = new AppLovinAdDisplayListener() {
        @Override
        public void adDisplayed(AppLovinAd appLovinAd) {
            if (isLoggingEnabled()) {
                Log.d(className, "adDisplayed: ");
            }
        }

        @Override
        public void adHidden(AppLovinAd appLovinAd) {
            // Delivers the verified reward to whichever show call is pending
            if (rewardListener != null && pendingAmount != 0) {
                // A show with no verified amount skips this block. Otherwise the first set flag
                // wins: showWithReward(10) pays 10 whatever amount was verified, and a plain
                // showAd pays the verified amount.
                if (skipReward) {
                    skipReward = false;
                } else if (rewardPending) {
                    rewardListener.onReward(pendingReward);
                    rewardPending = false;
                } else if (completionPending) {
                    completionPending = false;
                    completionListener.onComplete();
                } else
                    rewardListener.onReward(pendingAmount);
                pendingAmount = 0;
            }
            // A show that was declined or rejected pays nothing, and its mark must not pass to
            // the next show.
            rewardPending = completionPending = false;
            // Preloads the next ad once the current one is hidden, so isReady can turn true again.
            rewardedAd.preload(adLoadListener);

            if (isLoggingEnabled()) {
                Log.d(className, "adHidden: ");
            }
        }
    };
    private c.n lock = new c.n();
    private Context context;
    private Handler handler;
    private Activity activity;
    private RewardListener rewardListener;

    public AppLovinManager(Context context) {
        super(context);
        showCount = 0;
        this.context = context;
        // Bound to the constructing thread's looper; onPause clears everything posted to it.
        handler = new Handler();
        if (isLoggingEnabled()) {
            Log.d(className, "MyAppLovin: ");
        }
    }


    public void initSdk() {
        sdk = AppLovinSdk.getInstance(context);

    }

    public void showWithReward(int reward) {
        // Once five shows have run, the call only logs and sets no flag, so no reward follows.
        if (showCount < maxShows) {
            rewardedAd.show(activity, rewardVerifyListener, null, displayListener);
            showCount++;
            rewardPending = true;
            pendingReward = reward;
        }
        if (isLoggingEnabled()) {
            Log.d(className, "show: ");
        }
    }

    @Override
    public void init(Activity activity) {
        // init must run before any show, because activity and rewardedAd are assigned only here.
        super.prepare();
        this.activity = activity;
        AppLovinSdk.initializeSdk(context);
        rewardedAd = AppLovinIncentivizedInterstitial.create(this.activity);
        // Preload an ad
        rewardedAd.preload(adLoadListener);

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
        completionListener = listener;
    }

    public void showAd() {
        if (showCount < maxShows) {
            rewardedAd.show(activity, rewardVerifyListener, null, displayListener);
            showCount++;
        }

        if (isLoggingEnabled()) {
            Log.d(className, "show: ");
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * completionPending is set here, but adHidden fires the completion listener only when a reward
     * amount was also verified for this show.
     */
    public void showCompletion() {
        if (showCount < maxShows) {
            rewardedAd.show(activity, rewardVerifyListener, null, displayListener);

            showCount++;
            completionPending = true;
        }
        if (isLoggingEnabled()) {
            Log.d(className, "show: ");
        }
    }

    public boolean isReady() {
        // For example, showCount 5 gives false even when an ad is preloaded.
        return rewardedAd.isAdReadyToDisplay() && showCount < maxShows;
    }
}
