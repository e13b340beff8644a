/*
 * Connects RateUsDialog's rating bar and rate button to its fields and routes button clicks to
 * rateUsOnClick. unbind reverses this, and only once.
 */
package com.tordano.rem.ui.dialogs.rating;

import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordano.rem.R;

public class RateUsDialog_ViewBinding implements Unbinder {
  private RateUsDialog target;

  private View rateUsView;

  public RateUsDialog_ViewBinding(RateUsDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field name when the id is missing or belongs to a
    // different view type.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", AppCompatRatingBar.class);
    view = Utils.findRequiredView(source, R.id.button_rate_us, "field 'btnRateUs' and method 'rateUsOnClick'");
    target.btnRateUs = Utils.castView(view, R.id.button_rate_us, "field 'btnRateUs'", Button.class);
    rateUsView = view;
    // The debouncing listener drops quick repeat clicks, so a double tap runs rateUsOnClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rateUsOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    RateUsDialog target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.btnRateUs = null;

    rateUsView.setOnClickListener(null);
    rateUsView = null;
  }
}
