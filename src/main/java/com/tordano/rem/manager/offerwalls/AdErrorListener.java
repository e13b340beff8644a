package com.tordano.rem.manager.offerwalls;

import android.util.Log;

import com.appnext.core.callbacks.OnAdError;

final class AdErrorListener implements OnAdError {
    private final InterstitialManager manager;

    private AdErrorListener(InterstitialManager manager) {
        this.manager = manager;
    }

    public static OnAdError create(InterstitialManager manager) {
        return new AdErrorListener(manager);
    }

    @Override
    public void adError(String s) {
        // Errors are only logged, and no reload or listener call follows.
        Log.e(manager.tag, "The error has occurred: " + s);
    }
}
