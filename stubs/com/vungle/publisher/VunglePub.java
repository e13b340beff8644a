// Stand-in for the Vungle SDK (no network): an ad is always playable unless noFill is set; a play
// starts and ends at once, posted to the main thread.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class VunglePub {
    public static boolean noFill = false;
    private static final VunglePub instance = new VunglePub();
    private EventListener[] listeners = new EventListener[0];

    public static VunglePub getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        Log.i("Vungle", "init: " + appId);
    }

    public void setEventListeners(EventListener... listeners) {
        this.listeners = listeners.clone();
    }

    public boolean isAdPlayable() {
        return !noFill;
    }

    /**
     * Shows no ad and never calls onVideoView, unlike the real SDK, which plays the ad full screen
     * and reports the viewing.
     */
    public void playAd() {
        final EventListener[] targets = listeners;
        final boolean filled = !noFill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : targets) {
                    if (!filled) {
                        listener.onAdUnavailable("No Fill");
                        continue;
                    }
                    listener.onAdStart();
                    listener.onAdEnd(true, false);
                }
            }
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
