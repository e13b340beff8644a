package com.tordano.rem.ui.activities;

import com.tordano.rem.manager.OfferwallManager;

/**
 * Passes the ad result flag to a static helper of PayActivity, together with the held activity.
 */
final class PayActivityFirstCallback implements OfferwallManager.ResultCallback {
  private final PayActivity activity;

  private PayActivityFirstCallback(PayActivity activity) {
    this.activity = activity;
  }

  public static OfferwallManager.ResultCallback create(PayActivity activity) {
    return new PayActivityFirstCallback(activity);
  }

  @Override
  public void onResult(boolean result) {
    PayActivity.access$4500(activity, result);
  }
}
