// Stand-in for the OfferToro SDK settings (no network): configuration is only logged under
// "OfferToro".
package com.offertoro.sdk;

import android.util.Log;

public class OTOfferWallSettings {
    private static final OTOfferWallSettings instance = new OTOfferWallSettings();

    public static OTOfferWallSettings getInstance() {
        return instance;
    }

    public void configInit(String appId, String secretKey, String userId) {
        Log.i("OfferToro", "configInit: " + appId + " " + userId);
    }
}
