package com.tordano.rem.manager.offerwalls;

import android.util.Log;

import com.appnext.core.callbacks.OnAdLoaded;

final class AdLoadedListener implements OnAdLoaded {
    private final InterstitialManager manager;

    private AdLoadedListener(InterstitialManager manager) {
        this.manager = manager;
    }

    public static OnAdLoaded create(InterstitialManager manager) {
        return new AdLoadedListener(manager);
    }

    @Override
    public void adLoaded() {
        // This only logs, so callers rely on isReady or show rather than on this callback.
        Log.i(manager.tag, "Interstitial has been loaded ");
    }
}
