// Stand-in for the AdColony SDK (no network): requests fill at once unless noFill is set;
// callbacks are posted to the main thread.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class b_2 {
    public static boolean noFill = false;
    static t rewardListener;

    public static void a(Activity activity, String appId, String zoneId) {
        Log.i("AdColony", "configure: " + appId + " " + zoneId);
    }

    public static void a(t listener) {
        rewardListener = listener;
    }

    public static void a(String zoneId, final h requestListener) {
        if (noFill) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                requestListener.a(new g());
            }
        });
    }
}
