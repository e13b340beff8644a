/*
 * Forwards each click to the static PrivacyPolicy.onNavigationClick with the held PrivacyPolicy
 * and the clicked view. create returns a new listener on each call.
 */
package com.tordano.rem.ui.activities;

import android.view.View;

final class PrivacyPolicyClickListener implements View.OnClickListener {
  private final PrivacyPolicy policy;

  private PrivacyPolicyClickListener(PrivacyPolicy policy) {
    this.policy = policy;
  }

  public static View.OnClickListener create(PrivacyPolicy policy) {
    return new PrivacyPolicyClickListener(policy);
  }

  @Override
  public void onClick(View view) {
    PrivacyPolicy.onNavigationClick(policy, view);
  }
}
