package com.tordano.rem.manager.offerwalls;

import android.app.Activity;
import android.content.Context;

import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.SessionListener;
import com.tordano.rem.manager.listener.RewardListener;

/**
 * NativeX offer wall. The listeners are built once in the constructor and reused on every resume.
 * The activity from init is kept for session creation and showing ads.
 */
public class NativeXOfferWall extends BaseOfferwall {

    Activity activity;
    private final String appId = "YOUR_NATIVEX_APP_ID";
    private SessionListener sessionListener;
    private com.nativex.monetization.listeners.RewardListener rewardCallback;
    RewardListener rewardReceiver;

    public NativeXOfferWall(Context context) {
        super(context);
        sessionListener = NativeXSessionListener.create(this);
        rewardCallback = NativeXRewardListener.create(this);

    }

    /**
     * Shows only if an ad for Store_Open has already been fetched; otherwise does nothing.
     */
    public void showAd() {
        if (MonetizationManager.isAdReady(NativeXAdPlacement.Store_Open)) {
            MonetizationManager.showReadyAd(activity, NativeXAdPlacement.Store_Open, null);
        }
    }

    @Override
    public void init(Activity activity) {
        super.init(activity);
        this.activity = activity;
    }

    public void setRewardReceiver(RewardListener rewardReceiver) {
        this.rewardReceiver = rewardReceiver;
    }

    /**
     * Creates a new session on every resume and registers the reward listener again. init must
     * have run first so that activity is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        MonetizationManager.createSession(activity, appId, sessionListener);
        MonetizationManager.setRewardListener(rewardCallback);
    }


}
