/*
 * Wraps the MyOffers SDK as an offer wall. init runs the base prepare, registers a
 * MyOffersRewardsListener bound to this instance, and then initializes the SDK with an app key and
 * the device's Android ID. show opens the SDK's wall, and the resume and pause hooks forward the
 * lifecycle to the SDK.
 */
package com.tordano.rem.manager.offerwalls;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.my.offers.sdk.MyOffersManager;
import com.tordano.rem.manager.listener.RewardListener;

public class MyOffersOfferWall extends BaseOfferwall {



    /**
     * Package-private because MyOffersRewardsListener reads it directly. It is null until
     * setRewardListener is called.
     */
    RewardListener rewardReceiver;

    public MyOffersOfferWall(Context context) {
        super(context);
    }


    public void show() {

        MyOffersManager.showOfferWall();

        if (isLoggingEnabled()) Log.d(className, "show: ");
    }

    @Override
    public void init(Activity activity) {
        super.prepare();
        // The listener holds this wall rather than the receiver, so a later setRewardListener call
        // still takes effect.
        MyOffersManager.setRewardListener(MyOffersRewardsListener.create(this));
        MyOffersManager.init(getContext(), "YOUR_MYOFFERS_APP_KEY", getAndroidId());


        if (isLoggingEnabled()) Log.d(className, "init: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        MyOffersManager.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MyOffersManager.onPause();
    }

    public void setRewardListener(RewardListener rewardListener) {

        this.rewardReceiver = rewardListener;
        if (isLoggingEnabled()) Log.d(className, "setRewardListener: ");

    }

}
