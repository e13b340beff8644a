package com.tordano.rem.ui.activities;

import com.tordano.rem.manager.OfferwallManager;

/**
 * Passes the ad result flag to a second static helper of PayActivity, together with the held
 * activity.
 */
final class PayActivitySecondCallback implements OfferwallManager.ResultCallback {
  private final PayActivity activity;

  private PayActivitySecondCallback(PayActivity activity) {
    this.activity = activity;
  }

  public static OfferwallManager.ResultCallback create(PayActivity activity) {
    return new PayActivitySecondCallback(activity);
  }

  @Override
  public void onResult(boolean result) {
    PayActivity.access$4200(activity, result);
  }
}
