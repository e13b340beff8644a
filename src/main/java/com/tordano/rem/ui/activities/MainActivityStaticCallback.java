package com.tordano.rem.ui.activities;

import com.tordano.rem.manager.OfferwallManager;

/**
 * Holds no activity, so one shared instance serves every call. The result goes to a static helper
 * of MainActivity$4.
 */
final class MainActivityStaticCallback implements OfferwallManager.ResultCallback {
  private static final MainActivityStaticCallback instance = new MainActivityStaticCallback();

  private MainActivityStaticCallback() {
  }

  public static OfferwallManager.ResultCallback getInstance() {
    return instance;
  }

  @Override
  public void onResult(boolean result) {
    MainActivity$4.access$3800(result);
  }
}
