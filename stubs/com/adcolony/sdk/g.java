// Stand-in for an AdColony ad: showing it once completes at once and posts the reward to the
// registered t listener.
package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

public class g {
    private boolean shown = false;

    public void a() {
        if (shown) {
            return;
        }
        shown = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (b_2.rewardListener != null) {
                    b_2.rewardListener.a(new s());
                }
            }
        });
    }
}
