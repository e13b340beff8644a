/*
 * Owns one wrapper per ad network, each created from the constructor's Context, and fans screen
 * lifecycle calls, listeners and show requests out to them. attachActivity must run before
 * attachBanner and before any show method that can fall back to the error toast, since both use
 * the stored activity. Show methods try ready wrappers in a fixed priority. When none is ready,
 * they replace the shared toast with an error message shown on the UI thread. Rewards flow back
 * through the RewardListener handed to the wrappers, and notifyReward lets callers raise one
 * directly.
 */
package com.tordano.rem.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.a.a.a.k;
import com.tordano.rem.R;
import com.tordano.rem.manager.listener.CompletionListener;
import com.tordano.rem.manager.listener.RewardListener;
import com.tordano.rem.manager.offerwalls.AdColonyManager;
import com.tordano.rem.manager.offerwalls.AppLovinManager;
import com.tordano.rem.manager.offerwalls.AppNextBannerManager;
import com.tordano.rem.manager.offerwalls.FyberOfferWall;
import com.tordano.rem.manager.offerwalls.InterstitialManager;
import com.tordano.rem.manager.offerwalls.MyOffersOfferWall;
import com.tordano.rem.manager.offerwalls.NativeXOfferWall;
import com.tordano.rem.manager.offerwalls.OfferToroOfferWall;
import com.tordano.rem.manager.offerwalls.RewardedVideoManager;
import com.tordano.rem.manager.offerwalls.TrialPayOfferWall;
import com.tordano.rem.manager.offerwalls.VungleOfferWall;
import com.tordano.rem.ui.ContainerProvider;
import com.tordano.rem.ui.dialogs.ProgressDialog;

/**
 * Fans out lifecycle, listener and show calls to the ad wrappers.
 */
public class OfferwallManager {

    /**
     * Holds the runtime class name, so a subclass logs under its own name.
     */
    private final String tag = getClass().getName();

    private AdColonyManager adColonyOfferwall;
    private MyOffersOfferWall myOffersOfferwall;
    private FyberOfferWall fyberOfferwall;
    private VungleOfferWall vungleOfferwall;
    private NativeXOfferWall nativeXOfferwall;
    private AppLovinManager appLovinOfferwall;
    private TrialPayOfferWall trialPayOfferwall;
    /**
     * Package-private, unlike the other wrappers, so code in this package can reach the
     * interstitial wrapper directly.
     */
    InterstitialManager interstitialOfferwall;
    private RewardedVideoManager appnextVideoOfferwall;
    private OfferToroOfferWall offerToroOfferwall;
    private AppNextBannerManager bannerManager;

    /**
     * Set only by attachActivity and null until then; the toast fallbacks and attachBanner
     * dereference it.
     */
    private Activity activity;

    /**
     * Copy of the listener given to setRewardListener, kept so notifyReward can call it without
     * going through a wrapper.
     */
    private RewardListener offerwallListener;

    /**
     * Shared by every fallback path. The previous toast is cancelled before a new one is made, so
     * a new error message replaces the last one rather than stacking on it.
     */
    Toast toast;

    /**
     * Builds all eleven wrappers up front with the same Context. None gets an activity or listener
     * until attachActivity and setRewardListener run.
     */
    public OfferwallManager(Context context) {

        adColonyOfferwall = new AdColonyManager(context);
        myOffersOfferwall = new MyOffersOfferWall(context);
        fyberOfferwall = new FyberOfferWall(context);
        vungleOfferwall = new VungleOfferWall(context);
        nativeXOfferwall = new NativeXOfferWall(context);
        appLovinOfferwall = new AppLovinManager(context);
        trialPayOfferwall = new TrialPayOfferWall(context);
        interstitialOfferwall = new InterstitialManager(context);
        appnextVideoOfferwall = new
                RewardedVideoManager(context);
        offerToroOfferwall = new OfferToroOfferWall(context);
        bannerManager = new AppNextBannerManager(context);
    }

    /**
     * Only initialises the AppLovin SDK; nothing is shown.
     */
    public void startInterstitialOffer() {
        appLovinOfferwall.initSdk();
    }

    /**
     * Plays a rewarded video carrying reward, trying AdColony, then Vungle, then AppLovin. For
     * example, with AdColony not ready and Vungle playable, Vungle gets the reward and AppLovin is
     * never asked.
     */
    public void showVideoAd(int reward) {
        // This gate uses hasVideoAvailable, which checks AdColony, Appnext and AppLovin but not
        // Vungle, so it can disagree with which branch below plays.
        if (hasVideoAvailable()) {
            com.a.a.a.a_2.c().a(new k("Video")
                    .a("Video_true", "Video_true_doubling")
            );
        }
        if (adColonyOfferwall.isReady()) {
            adColonyOfferwall.showWithReward(reward);
        } else if (vungleOfferwall.isAdPlayable()) {
            vungleOfferwall.showRewardedAd(reward);
        } else if (appLovinOfferwall.isReady()) {
            appLovinOfferwall.showWithReward(reward);
        } else {
            if (toast != null) {
                toast.cancel();
            }
            // makeText runs on the caller's thread; only show is moved to the UI thread.
            toast = Toast.makeText(activity, R.string.video_content_error_toast, Toast.LENGTH_LONG);
            // The Runnable reads the toast field when it runs, so if another fallback replaced the
            // toast meanwhile, the newer one is shown.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast.show();
                }
            });
        }
    }

    /**
     * Passes the activity to ten wrappers; the banner wrapper is started by attachBanner instead.
     * The activity is stored last, so if any init throws, it is not stored.
     */
    public void attachActivity(Activity activity) {

        adColonyOfferwall.init(activity);
        myOffersOfferwall.init(activity);
        fyberOfferwall.init(activity);
        vungleOfferwall.init(activity);
        nativeXOfferwall.init(activity);
        appLovinOfferwall.init(activity);
        trialPayOfferwall.init(activity);
        interstitialOfferwall.init(activity);
        appnextVideoOfferwall.init(activity);
        offerToroOfferwall.init(activity);
        this.activity = activity;
    }

    /**
     * Shows a progress dialog, then one second later dismisses it and reports through callback
     * whether the interstitial was shown. context must be an AppCompatActivity, or the cast throws
     * ClassCastException. The calling thread needs a Looper, because new Handler() binds to the
     * current thread's Looper.
     */
    public void showInterstitial(Activity context, final ResultCallback callback) {

        Log.i(tag, "show AppnextInterstitial");

        final ProgressDialog dialog = new ProgressDialog();
        dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), ProgressDialog.class.getSimpleName());

        // isReady is checked only after the delay, not at call time, so an interstitial that
        // becomes ready during that second is still shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A screen left within the second keeps its dialog until now, and dismissing it
                // after its state was saved must not throw. A screen that was destroyed (a
                // rotation, say) took its dialog with it and gets no callback.
                if (!dialog.isAdded()) return;
                dialog.dismissAllowingStateLoss();
                // callback gets true only when show was called. A wrapper that is not ready yields
                // false, with no toast.
                if (interstitialOfferwall.isReady()) {
                    interstitialOfferwall.show();
                    callback.onResult(true);
                } else {
                    callback.onResult(false);
                }
            }
        }, 1000);
    }

    /**
     * The banner wrapper gets no listener. The stored copy is used by notifyReward.
     */
    public void setRewardListener(RewardListener rewardListener) {
        adColonyOfferwall.setRewardListener(rewardListener);
        myOffersOfferwall.setRewardListener(rewardListener);
        fyberOfferwall.setRewardListener(rewardListener);
        vungleOfferwall.setRewardListener(rewardListener);
        nativeXOfferwall.setRewardReceiver(rewardListener);
        appLovinOfferwall.setRewardListener(rewardListener);
        trialPayOfferwall.setRewardListener(rewardListener);
        offerToroOfferwall.setRewardListener(rewardListener);
        appnextVideoOfferwall.setRewardListener(rewardListener);
        interstitialOfferwall.setRewardListener(rewardListener);
        // Passing null clears this copy, which turns notifyReward into a no-op.
        offerwallListener = rewardListener;
    }

    /**
     * Only AdColony, Vungle and AppLovin receive the completion listener, with Vungle taking it
     * through setAdCallback; Appnext and the offer walls do not get it.
     */
    public void setVideoListener(CompletionListener listener) {
        adColonyOfferwall.setCompletionListener(listener);
        vungleOfferwall.setAdCallback(listener);
        appLovinOfferwall.setCompletionListener(listener);
    }

    /**
     * Requires attachActivity first, since the banner is started with the stored activity's
     * application Context.
     */
    public void attachBanner(ContainerProvider bannerHolder) {

        // getContainer is called again on the next line, so it must return the same non-null
        // container both times.
        if (bannerHolder.getContainer() == null)
            throw new RuntimeException("BannerHolder: bannerView() method has to return banner_layout ViewGroup");

        bannerManager.bindView(bannerHolder.getContainer());
        bannerManager.start(activity.getApplicationContext());

        Log.i(tag, activity.getClass().getName() + "Banner has been attached to " + activity.getClass().getName());
    }

    public void showMyOffers() {
        myOffersOfferwall.show();
        Log.i(tag, "show MyOffers");
    }

    /**
     * Sends amount to the listener last set by setRewardListener; does nothing if none was set.
     */
    public void notifyReward(int amount) {
        if (offerwallListener != null)
            offerwallListener.onReward(amount);
    }

    /**
     * Forwards onStart to eight wrappers; the AppLovin, Appnext video and banner wrappers are not
     * told.
     */
    public void startOffers(Activity activity) {

        adColonyOfferwall.onStart(activity);
        myOffersOfferwall.onStart(activity);
        fyberOfferwall.onStart(activity);
        vungleOfferwall.onStart(activity);
        nativeXOfferwall.onStart(activity);
        trialPayOfferwall.onStart(activity);
        interstitialOfferwall.onStart(activity);
        offerToroOfferwall.onStart(activity);

    }

    public void showFyber() {
        fyberOfferwall.show();
        Log.i(tag, "show Fyber");
    }

    /**
     * Only six wrappers get onStop. The interstitial and OfferToro wrappers receive onStart but
     * not onStop, and AppLovin, Appnext video and the banner receive neither.
     */
    public void stopOffers(Activity activity) {

        adColonyOfferwall.onStop(activity);
        myOffersOfferwall.onStop(activity);
        fyberOfferwall.onStop(activity);
        vungleOfferwall.onStop(activity);
        nativeXOfferwall.onStop(activity);
        trialPayOfferwall.onStop(activity);

    }

    public void showTrialPay() {
        trialPayOfferwall.show();
        Log.i(tag, "show TrialPay");
    }

    public void showNativeX() {
        nativeXOfferwall.showAd();
        Log.i(tag, "show Native X");
    }

    public void showOfferToro() {
        Log.i(tag, "show OfferToro");
        offerToroOfferwall.show();
    }

    /**
     * Asks the interstitial wrapper directly, the same check showInterstitial makes after its
     * delay.
     */
    public boolean hasInterstitialReady() {
        return interstitialOfferwall.isReady();
    }

    /**
     * True when AdColony, Appnext video or AppLovin is ready. Vungle is not consulted, so a state
     * where only Vungle can play reports false even though showVideoAd would play it.
     */
    public boolean hasVideoAvailable() {
        return adColonyOfferwall.isReady() || appnextVideoOfferwall.isReady()
                || appLovinOfferwall.isReady();
    }

    /**
     * Tries AppLovin first, then Appnext. Neither takes a reward amount, unlike showVideoAd.
     */
    public void showAppLovinOrAppnextVideo() {
        Log.i(tag, "is trying to show AppLovin or Appnext Video");
        if (appLovinOfferwall.isReady()) {
            appLovinOfferwall.showAd();
        } else if (appnextVideoOfferwall.isReady()) {
            appnextVideoOfferwall.show();
        } else {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(activity, R.string.video_content_error_toast, Toast.LENGTH_LONG);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast.show();
                }
            });
        }
    }

    /**
     * Tries AdColony, then Vungle, through showAd without a reward amount.
     */
    public void showAdColonyOrVungleVideo() {
        Log.i(tag, "is trying to show AdColony or Vungle Video");
        // As in showVideoAd, this gate counts AppLovin and Appnext, which this method never plays.
        if (hasVideoAvailable()) {
            com.a.a.a.a_2.c().a(new k("Video")
                    .a("Video_true", "Video_true_Watch")
            );
        }
        if (adColonyOfferwall.isReady()) {
            adColonyOfferwall.showAd();
        } else if (vungleOfferwall.isAdPlayable()) {
            vungleOfferwall.showAd();
        } else {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(activity, R.string.video_content_error_toast, Toast.LENGTH_LONG);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast.show();
                }
            });
        }
    }

    /**
     * Tries AdColony, then AppLovin, through showCompletion; both are among the wrappers that
     * setVideoListener gives the completion listener.
     */
    public void showRouletteVideo() {
        if (hasVideoAvailable()) {
            com.a.a.a.a_2.c().a(new k("Video")
                    .a("Video_true", "Video_true_rullete")
            );
        }
        if (adColonyOfferwall.isReady()) {
            adColonyOfferwall.showCompletion();
        } else if (appLovinOfferwall.isReady()) {
            appLovinOfferwall.showCompletion();
        } else {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(activity, R.string.video_content_error_toast, Toast.LENGTH_LONG);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast.show();
                }
            });
        }
    }

    /**
     * Forwards onResume to seven wrappers; the interstitial, Appnext video, OfferToro and banner
     * wrappers are skipped.
     */
    public void resumeOffers() {
        adColonyOfferwall.onResume();
        myOffersOfferwall.onResume();
        fyberOfferwall.onResume();
        vungleOfferwall.onResume();
        nativeXOfferwall.onResume();
        appLovinOfferwall.onResume();
        trialPayOfferwall.onResume();
    }

    /**
     * Same seven wrappers as resumeOffers, so each wrapper that is resumed is also paused.
     */
    public void pauseOffers() {
        adColonyOfferwall.onPause();
        myOffersOfferwall.onPause();
        fyberOfferwall.onPause();
        vungleOfferwall.onPause();
        nativeXOfferwall.onPause();
        appLovinOfferwall.onPause();
        trialPayOfferwall.onPause();
    }

    /**
     * Called on the thread whose Looper created showInterstitial's Handler, after the one-second
     * delay.
     */
    public interface ResultCallback {
        void onResult(boolean result);
    }
}
