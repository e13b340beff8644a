/*
 * Adapts the AppNext interstitial close callback to its InterstitialManager: on close it reports a
 * reward of zero to the manager's reward listener and logs under the manager's tag.
 */
package com.tordano.rem.manager.offerwalls;

import android.util.Log;

import com.appnext.core.callbacks.OnAdClosed;

final class AdClosedListener implements OnAdClosed {

    private final InterstitialManager manager;

    private AdClosedListener(InterstitialManager manager) {
        this.manager = manager;
    }

    public static OnAdClosed create(InterstitialManager manager) {
        return new AdClosedListener(manager);
    }

    @Override
    public void onAdClosed() {
        manager.rewardListener.onReward(0);
        Log.i(manager.tag, "interstitial ad has been closed: ");
    }
}
