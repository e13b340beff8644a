/*
 * Wires RouletteActivity's views for ButterKnife. The constructor looks up each required view by
 * id, casts it to the field's type and assigns it, and makes a twist-button tap call onTwistClick;
 * unbind reverses all of this. BaseActivity_ViewBinding handles the base class's bindings, first
 * in the constructor and last in unbind.
 */
package com.tordano.rem.ui.activities;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordano.rem.R;
import com.tordano.rem.ui.activities.base.BaseActivity_ViewBinding;

public class RouletteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RouletteActivity target;

  /**
   * Kept so that unbind can detach the click listener after the target's field has been cleared.
   */
  private View twistView;

  public RouletteActivity_ViewBinding(final RouletteActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRouletteImageView = Utils.findRequiredViewAsType(source, R.id.roulette_activity_wheel, "field 'mRouletteImageView'", ImageView.class);
    target.mSpinCounter = Utils.findRequiredViewAsType(source, R.id.roulette_activity_counter, "field 'mSpinCounter'", TextView.class);
    target.mTimerTextView = Utils.findRequiredViewAsType(source, R.id.roulette_activity_timer, "field 'mTimerTextView'", TextView.class);
    // The view is looked up untyped first, so the same view serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.roulette_activity_twist, "field 'mTwistButton' and method 'onTwistClick'");
    target.mTwistButton = Utils.castView(view, R.id.roulette_activity_twist, "field 'mTwistButton'", Button.class);
    twistView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTwistClick();
      }
    });
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mAdView'", CardView.class);
  }

  @Override
  public void unbind() {
    RouletteActivity target = this.target;
    // A second unbind fails here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRouletteImageView = null;
    target.mSpinCounter = null;
    target.mTimerTextView = null;
    target.mTwistButton = null;
    target.mAdView = null;

    twistView.setOnClickListener(null);
    twistView = null;

    super.unbind();
  }
}
