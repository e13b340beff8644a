/*
 * Drives the TrialPay SDK for a placement named by a SponsorOfferwall config. init obtains the
 * manager for the activity, hands it the Android ID, registers a callback, and then registers the
 * config's name and key. show passes the config name to the manager. The callback forwards the int
 * that i returns for a placement to rewardReceiver as a partial reward.
 */
package com.tordano.rem.manager.offerwalls;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tordano.rem.manager.listener.RewardListener;
import com.tordano.rem.manager.offerwalls.sponsor.SponsorOfferwall;

public class TrialPayOfferWall extends BaseOfferwall {

    private OfferwallState.Entry stateEntry = new OfferwallState.Entry();
    private com.trialpay.android.a.a_2 trialpayManager;
    private RewardListener rewardReceiver;
    /**
     * Built in the constructor, so init and show always have a name and key to pass.
     */
    private SponsorOfferwall offerConfig;

    public TrialPayOfferWall(Context context) {
        super(context);


        offerConfig = new SponsorOfferwall();

    }

    public void show() {
        // Needs init to have created trialpayManager first.
        trialpayManager.e(offerConfig.getName());
    }

    @Override
    public void init(Activity activity) {
        super.init(activity);

        trialpayManager = com.trialpay.android.a.a_2.a(activity);
        trialpayManager.a(getAndroidId());
        trialpayManager.h();
        trialpayManager.a(new com.trialpay.android.a.a_2.a_3() {
            @Override
            public void a(String placement) {
                // The amount is forwarded unchanged, even when it is zero. It is dropped if no
                // listener has been set.
                int userCurrencyAmount = trialpayManager.i(placement);
                if (rewardReceiver != null) {
                    rewardReceiver.onPartialReward(userCurrencyAmount);
                }
            }

            // This callback and the next one ignore their argument.
            @Override
            public void b(String s) {

            }

            @Override
            public void c(String s) {

            }

        });
        trialpayManager.a(offerConfig.getName(), offerConfig.getKey());
        Log.d(className, "init: " + offerConfig.getName());
        Log.d(className, "init: " + offerConfig.getKey());


    }

    public void setRewardListener(RewardListener rewardListener) {

        this.rewardReceiver = rewardListener;
    }


}
