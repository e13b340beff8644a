/*
 * Reacts to a tab selection on MainActivity by asking the activity's appManager to show an
 * interstitial, then posting a runnable built from the activity and the chosen position on the tab
 * layout. The post does not wait for the ad's result, so it runs either way.
 */
package com.tordano.rem.ui.activities;

import android.support.design.widget.TabLayout;

/**
 * MainActivity's tab listener: a chosen tab shows the interstitial, then its fragment.
 */
final class MainActivityTabListener implements TabLayout.OnTabSelectedListener {
  private final MainActivity activity;

  MainActivityTabListener(MainActivity activity) {
    this.activity = activity;
  }

  static void afterTabAd(boolean result) {
    // The tab's fragment is shown whether or not the interstitial was.
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    activity.appManager.showInterstitial(activity, MainActivityStaticCallback.getInstance());
    // The position is read now, so the runnable gets the tab chosen at this moment, 300 ms before
    // it runs.
    activity.mTabLayout.postDelayed(MainActivityDelayedRunnable.create(activity, tab.getPosition()), 300);
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
  }
}
