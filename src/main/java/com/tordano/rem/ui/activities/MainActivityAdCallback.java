/*
 * Turns an OfferwallManager result into a call to the static MainActivity.afterBackAd, passing the
 * held activity together with the boolean the ad manager reports.
 */
package com.tordano.rem.ui.activities;

import com.tordano.rem.manager.OfferwallManager;

final class MainActivityAdCallback implements OfferwallManager.ResultCallback {
  private final MainActivity activity;

  private MainActivityAdCallback(MainActivity activity) {
    this.activity = activity;
  }

  public static OfferwallManager.ResultCallback create(MainActivity activity) {
    return new MainActivityAdCallback(activity);
  }

  @Override
  public void onResult(boolean result) {
    MainActivity.afterBackAd(activity, result);
  }
}
