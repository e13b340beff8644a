package com.tordano.rem.ui.activities;

import com.tordano.rem.manager.OfferwallManager;

/**
 * Holds no activity, so one shared instance serves every call. The result goes to a static helper
 * of MainActivityTabListener.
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
    MainActivityTabListener.afterTabAd(result);
  }
}
