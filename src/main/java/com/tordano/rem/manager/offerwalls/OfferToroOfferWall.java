/*
 * Runs the OfferToro offer wall. init configures the SDK with app keys and the device's
 * ANDROID_ID, and installs a listener that forwards nonzero credits to rewardReceiver.onReward.
 * onStart keeps the activity weakly and creates the SDK on a new looper thread. show opens the
 * wall on the activity from the latest onStart. init and onStart must both come before show, and
 * setRewardListener must come before any credit.
 */
package com.tordano.rem.manager.offerwalls;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.offertoro.sdk.OTOfferWallSettings;
import com.offertoro.sdk.interfaces.OfferWallListener;
import com.offertoro.sdk.sdk.OffersInit;
import com.tordano.rem.manager.listener.RewardListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

public class OfferToroOfferWall extends BaseOfferwall {


    private RewardListener rewardReceiver;
    /**
     * Held weakly so that this wall does not keep a stopped Activity alive. Each onStart replaces
     * it, and get() returns null once the activity has been collected.
     */
    private WeakReference<Activity> activityRef;
    private final String tag = getClass().getSimpleName();
    /**
     * Holds the Looper of the newest SDK thread. getAndSet lets each new thread swap itself in and
     * quit the previous one in a single atomic step.
     */
    private final AtomicReference<Looper> looper = new AtomicReference<>();


    public OfferToroOfferWall(Context context) {
        super(context);
    }


    public void show() {

        OffersInit.getInstance().showOfferWall(activityRef.get());

        if (isLoggingEnabled()) Log.d(tag, "show: ");
    }

    @Override
    public void init(Activity activity) {
        super.prepare();

        String userID = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        OTOfferWallSettings.getInstance().configInit("YOUR_OFFERTORO_APP_ID", "YOUR_OFFERTORO_SECRET_KEY", userID);

        OffersInit.getInstance().setOfferWallListener(new OfferWallListener() {
            @Override
            public void onOTOfferWallClosed() {
                Log.i(tag, "onOTOfferWallClosed");
            }

            @Override
            public void onOTOfferWallOpened() {
                Log.i(tag, "onOTOfferWallOpened");

            }

            @Override
            public void onOTOfferWallCredited(double credits, double totalCredits) {
                // credits is a double and the cast truncates toward zero, so 2.9 credits pay 2,
                // and 0.4 passes the nonzero check but pays 0. totalCredits is ignored.
                if (credits != 0)
                    rewardReceiver.onReward((int) credits);

            }

            @Override
            public void onOTOfferWallInitFail(String message) {
                Log.i(tag, message);

            }

            @Override
            public void onOTOfferWallInitSuccess() {
                Log.i(tag, "onOTOfferWallInitSuccess");

            }
        });


        if (isLoggingEnabled()) Log.d(tag, "init: ");
    }

    public void setRewardListener(RewardListener rewardListener) {

        this.rewardReceiver = rewardListener;
        if (isLoggingEnabled()) Log.d(tag, "setRewardListener: ");

    }


    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        activityRef = new WeakReference<>(activity);
        // The SDK is created on its own thread with a Looper prepared, so Handlers made on that
        // thread have a queue. loop() keeps the thread running until the thread of a later
        // onStart quits it, so only the newest one runs.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Looper previous = looper.getAndSet(Looper.myLooper());
                if (previous != null) previous.quit();
                // The activity can be collected before this thread runs. In that case nothing is
                // created here, but the looper still starts and stays until a later onStart quits
                // it.
                if (activityRef.get() != null) {
                    OffersInit.getInstance().create(activityRef.get());

                }
                Looper.loop();
            }
        }.start();
    }

}
