// Stand-in for the OfferToro SDK (no network): the offer wall show is only logged under
// "OfferToro"; it opens, credits what a test deposited, and closes, all posted to the main thread.
package com.offertoro.sdk.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.offertoro.sdk.interfaces.OfferWallListener;

public class OffersInit {
    public static boolean noFill = false;
    private static final OffersInit instance = new OffersInit();
    private static double depositedAmount = 0;
    private static double totalCredited = 0;
    private OfferWallListener listener;

    public static void deposit(double amount) {
        depositedAmount += amount;
    }

    public static OffersInit getInstance() {
        return instance;
    }

    public void setOfferWallListener(OfferWallListener listener) {
        this.listener = listener;
    }

    public void create(Activity activity) {
        final OfferWallListener target = listener;
        if (target == null) {
            return;
        }
        final boolean filled = !noFill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    target.onOTOfferWallInitSuccess();
                } else {
                    target.onOTOfferWallInitFail("No Fill");
                }
            }
        });
    }

    public void showOfferWall(Activity activity) {
        if (noFill) {
            Log.i("OfferToro", "showOfferWall: no offers");
            return;
        }
        Log.i("OfferToro", "showOfferWall");
        final OfferWallListener target = listener;
        if (target == null) {
            return;
        }
        final double amount = depositedAmount;
        depositedAmount = 0;
        totalCredited += amount;
        final double total = totalCredited;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onOTOfferWallOpened();
                if (amount != 0) {
                    target.onOTOfferWallCredited(amount, total);
                }
                target.onOTOfferWallClosed();
            }
        });
    }
}
