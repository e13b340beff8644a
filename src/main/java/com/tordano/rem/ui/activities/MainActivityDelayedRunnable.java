/*
 * Captures a MainActivity and a position, so that a later run calls MainActivity.showFragment with
 * both values.
 */
package com.tordano.rem.ui.activities;

final class MainActivityDelayedRunnable implements Runnable {
  private final MainActivity activity;

  /**
   * This is fixed at creation, so run uses the value as it was when create was called.
   */
  private final int position;

  private MainActivityDelayedRunnable(MainActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  public static Runnable create(MainActivity activity, int position) {
    return new MainActivityDelayedRunnable(activity, position);
  }

  @Override
  public void run() {
    MainActivity.showFragment(activity, position);
  }
}
