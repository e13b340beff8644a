// Stand-in for the Fyber offer wall requester (no network): answers at once with an Intent of its
// own (action "com.fyber.OFFER_WALL"), or onAdNotAvailable when noFill is set.
package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fyber.ads.AdFormat;

public class OfferWallRequester {
    public static boolean noFill = false;
    private final RequestCallback callback;

    private OfferWallRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static OfferWallRequester create(RequestCallback callback) {
        return new OfferWallRequester(callback);
    }

    public OfferWallRequester closeOnRedirect(boolean close) {
        // The flag is ignored in this stub; in Fyber it makes the offer wall close when it
        // redirects the user out.
        return this;
    }

    public void request(Context context) {
        final boolean filled = !noFill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    callback.onAdAvailable(new Intent("com.fyber.OFFER_WALL"));
                } else {
                    callback.onAdNotAvailable(AdFormat.OFFER_WALL);
                }
            }
        });
    }
}
