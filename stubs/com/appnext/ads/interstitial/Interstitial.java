// Stand-in for the Appnext interstitial (no network): loadAd fills at once unless noFill is set;
// showAd closes at once. Callbacks are posted to the main thread.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {
    public static boolean noFill = false;
    private boolean loaded = false;
    private OnAdError errorCallback;
    private OnAdLoaded loadedCallback;
    private OnAdClosed closedCallback;

    /**
     * The config is ignored in this stub, so its creative type and back-button setting change
     * nothing, unlike Appnext, which applies them.
     */
    public Interstitial(Context context, String placementId, InterstitialConfig config) {
    }

    public void setBackButtonCanClose(boolean canClose) {
        Log.i("Appnext", "setBackButtonCanClose: " + canClose);
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        errorCallback = callback;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        loadedCallback = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        closedCallback = callback;
    }

    public void loadAd() {
        final boolean filled = !noFill;
        if (filled) {
            loaded = true;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (filled && loadedCallback != null) {
                    loadedCallback.adLoaded();
                } else if (!filled && errorCallback != null) {
                    errorCallback.adError("No Ads");
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void showAd() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (closedCallback != null) {
                    closedCallback.onAdClosed();
                }
            }
        });
    }
}
