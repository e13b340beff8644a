/*
 * Wraps an AuthActivity as a Runnable whose run passes the held activity to the static
 * AuthActivity.startMain, for use wherever a Runnable is required.
 */
package com.tordano.rem.ui.activities;

final class AuthActivityRunnable implements Runnable {
  private final AuthActivity activity;

  private AuthActivityRunnable(AuthActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(AuthActivity activity) {
    return new AuthActivityRunnable(activity);
  }

  @Override
  public void run() {
    AuthActivity.startMain(activity);
  }
}
