// Stand-in for the Appnext SDK (no network): interstitial settings, only logged under "Appnext".
package com.appnext.ads.interstitial;

import android.util.Log;

public class InterstitialConfig {
    public void setCreativeType(String creativeType) {
        Log.i("Appnext", "setCreativeType: " + creativeType);
    }

    public void setBackButtonCanClose(boolean canClose) {
        Log.i("Appnext", "config setBackButtonCanClose: " + canClose);
    }
}
