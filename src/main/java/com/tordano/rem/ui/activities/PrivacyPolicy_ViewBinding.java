/*
 * Connects a PrivacyPolicy to its toolbar and policy text view, failing if either is missing from
 * the source view, and clears both on unbind. It implements Unbinder directly, so there is no base
 * binding to call. A second unbind throws.
 */
package com.tordano.rem.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordano.rem.R;

public class PrivacyPolicy_ViewBinding implements Unbinder {
  private PrivacyPolicy target;

  public PrivacyPolicy_ViewBinding(PrivacyPolicy target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvPoliticPrivacy = Utils.findRequiredViewAsType(source, R.id.politic_privacy, "field 'tvPoliticPrivacy'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyPolicy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvPoliticPrivacy = null;
  }
}
