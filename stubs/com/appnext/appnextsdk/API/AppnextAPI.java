// Stand-in for the Appnext native ads API (no network): loadAds hands over only the ads a test
// deposited; impressions and clicks are logged under "Appnext".
package com.appnext.appnextsdk.API;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;

public class AppnextAPI {
    public static boolean noFill = false;
    private static final ArrayList<AppnextAd> pendingAds = new ArrayList<>();
    private AppnextAdListener listener;

    public interface AppnextAdListener {
        void onAdsLoaded(ArrayList<AppnextAd> ads);

        void onError(String error);
    }

    public static void deposit(AppnextAd ad) {
        pendingAds.add(ad);
    }

    public AppnextAPI(Context context, String placementId) {
    }

    public void setAdListener(AppnextAdListener listener) {
        this.listener = listener;
    }

    public void loadAds(AppnextAdRequest request) {
        final ArrayList<AppnextAd> ads = new ArrayList<>();
        if (!noFill) {
            ads.addAll(pendingAds);
            pendingAds.clear();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (ads.isEmpty()) {
                    listener.onError("No Ads");
                } else {
                    listener.onAdsLoaded(ads);
                }
            }
        });
    }

    public void adImpression(AppnextAd ad) {
        Log.i("Appnext", "adImpression: " + title(ad));
    }

    /**
     * Only logged in this stub; Appnext's adClicked also opens the ad's target.
     */
    public void adClicked(AppnextAd ad) {
        Log.i("Appnext", "adClicked: " + title(ad));
    }

    public void privacyClicked(AppnextAd ad) {
        Log.i("Appnext", "privacyClicked: " + title(ad));
    }

    private static String title(AppnextAd ad) {
        return ad == null ? null : ad.getAdTitle();
    }
}
