// Stand-in for the Appnext rewarded video (no network): loadAd fills at once unless noFill is set;
// showAd ends the video at once. Callbacks are posted to the main thread.
package com.appnext.ads.fullscreen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnVideoEnded;

public class RewardedVideo {
    public static boolean noFill = false;
    private boolean loaded = false;
    private OnVideoEnded videoEndedCallback;

    /**
     * The context and placement id are ignored in this stub; Appnext uses the placement id to
     * choose what to serve.
     */
    public RewardedVideo(Context context, String placementId) {
    }

    public void setOnVideoEndedCallback(OnVideoEnded callback) {
        videoEndedCallback = callback;
    }

    public void loadAd() {
        if (!noFill) {
            loaded = true;
        }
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
                if (videoEndedCallback != null) {
                    videoEndedCallback.videoEnded();
                }
            }
        });
    }
}
