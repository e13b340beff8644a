/*
 * Adapts an OfferwallManager result callback so the flag it reports reaches
 * PayActivity.afterPurchaseAd, together with the activity captured at creation.
 */
package com.tordano.rem.ui.activities;

import com.tordano.rem.manager.OfferwallManager;

/**
 * Passes the ad result flag to a static helper of PayActivity, together with the held activity.
 */
final class PayActivityPurchaseCallback implements OfferwallManager.ResultCallback {
  private final PayActivity activity;

  private PayActivityPurchaseCallback(PayActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call returns a new callback bound to this activity; the constructor is private.
   */
  public static OfferwallManager.ResultCallback create(PayActivity activity) {
    return new PayActivityPurchaseCallback(activity);
  }

  @Override
  public void onResult(boolean result) {
    PayActivity.afterPurchaseAd(activity, result);
  }
}
