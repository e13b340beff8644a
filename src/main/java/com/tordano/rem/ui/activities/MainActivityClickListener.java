/*
 * Routes clicks to the static MainActivity.onBalanceClick with the held activity and the clicked
 * view. create returns a new listener on each call.
 */
package com.tordano.rem.ui.activities;

import android.view.View;

final class MainActivityClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private MainActivityClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MainActivity activity) {
    return new MainActivityClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    MainActivity.onBalanceClick(activity, view);
  }
}
