// Stand-in for the TrialPay SDK (no network): calls are only logged under "TrialPay"; showing the
// offer wall reports a balance a test deposited, which i() then hands out once.
package com.trialpay.android.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class a_2 {
    public static boolean noFill = false;
    private static final a_2 instance = new a_2();
    private static int depositedBalance = 0;
    private a_3 listener;

    public interface a_3 {
        void a(String placementName);

        void b(String placementName);

        void c(String placementName);
    }

    public static void deposit(int balance) {
        depositedBalance += balance;
    }

    public static a_2 a(Activity activity) {
        return instance;
    }

    public void a(String userId) {
        Log.i("TrialPay", "userId: " + userId);
    }

    public void h() {
        Log.i("TrialPay", "h()");
    }

    public void a(a_3 listener) {
        this.listener = listener;
    }

    public void a(String placementName, String key) {
        Log.i("TrialPay", "placement: " + placementName + " " + key);
    }

    public void e(final String placementName) {
        if (noFill) {
            Log.i("TrialPay", "showOfferWall: " + placementName + ": no offers");
            return;
        }
        Log.i("TrialPay", "showOfferWall: " + placementName);
        final a_3 target = listener;
        if (target == null || depositedBalance == 0) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.a(placementName);
            }
        });
    }

    public int i(String placementName) {
        int balance = depositedBalance;
        depositedBalance = 0;
        return balance;
    }
}
