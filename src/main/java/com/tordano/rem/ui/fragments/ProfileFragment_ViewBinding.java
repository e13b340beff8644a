/*
 * Wires ProfileFragment's views. It fills the fields for the rate button, country picker, two text
 * fields and banner card, and routes five buttons' clicks to the fragment's handlers through
 * debouncing listeners. The rate button is both a field and a click target. The notification
 * switch is not bound here, because the fragment finds it itself. unbind clears the fields and
 * detaches each listener, and may run only once.
 */
package com.tordano.rem.ui.fragments;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.tordano.rem.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * Each clicked view is kept so unbind can remove its listener. The pay, notifications, share and
   * privacy views have no field in the fragment.
   */
  private View rateUsView;

  private View payView;

  private View notificationsView;

  private View shareView;

  private View privacyPolicyView;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails, naming the field or method, when the id is absent from the layout.
    // castView then fails if the view is not a FrameLayout.
    view = Utils.findRequiredView(source, R.id.button_rate_us, "field 'btnRateUs' and method 'onButtonRateUsClick'");
    target.btnRateUs = Utils.castView(view, R.id.button_rate_us, "field 'btnRateUs'", FrameLayout.class);
    rateUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonRateUsClick();
      }
    });
    // The picker must have the CountryCodePicker type, since the fragment calls its number and
    // country methods.
    target.countryPicker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'countryPicker'", CountryCodePicker.class);
    target.mPhoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.profile_phone_number, "field 'mPhoneNumberEditText'", EditText.class);
    target.mOperatorNameEditText = Utils.findRequiredViewAsType(source, R.id.profile_operator_name, "field 'mOperatorNameEditText'", EditText.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mAdView'", CardView.class);
    // Click-only views are looked up without a type, because their handlers take no view.
    view = Utils.findRequiredView(source, R.id.button_pay, "method 'onButtonPayClick'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonPayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_notifications, "method 'onButtonNotificationsClick'");
    notificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonNotificationsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_share, "method 'onButtonShareClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_privacy_policy, "method 'onButtonPrivatePolicyClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonPrivatePolicyClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRateUs = null;
    target.countryPicker = null;
    target.mPhoneNumberEditText = null;
    target.mOperatorNameEditText = null;
    target.mAdView = null;

    // Detaching the listeners stops clicks on views that are still retained from calling into a
    // fragment whose fields are now null.
    rateUsView.setOnClickListener(null);
    rateUsView = null;
    payView.setOnClickListener(null);
    payView = null;
    notificationsView.setOnClickListener(null);
    notificationsView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
