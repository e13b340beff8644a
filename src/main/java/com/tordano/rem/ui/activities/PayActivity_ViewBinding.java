/*
 * Connects a PayActivity to its layout. After the base binding runs, the constructor looks up the
 * toolbar, the banner card and the five offer layouts in the source view, failing if any is
 * missing, and attaches click listeners that call the activity's matching handler. The five
 * clicked views are also kept in fields so that unbind can detach their listeners. unbind clears
 * the activity's fields, removes the listeners and then lets the base binding clean up; a second
 * unbind throws.
 */
package com.tordano.rem.ui.activities;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordano.rem.R;
import com.tordano.rem.ui.activities.base.BaseActivity_ViewBinding;

public class PayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private PayActivity target;

  private View viewSpecialOffer;

  private View viewFirstOffer;

  private View viewSecondOffer;

  private View viewThirdOffer;

  private View viewFourOffer;

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Each offer view is fetched as a plain View and cast separately, because the same View both
    // fills the activity's field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.special_offer, "field 'mSpecialOffersButton' and method 'onSpecialClick'");
    target.mSpecialOffersButton = Utils.castView(view, R.id.special_offer, "field 'mSpecialOffersButton'", LinearLayout.class);
    viewSpecialOffer = view;
    // DebouncingOnClickListener ignores clicks that arrive in rapid succession, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpecialClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.first_offer, "field 'mFirstOffersButton' and method 'onFirstClick'");
    target.mFirstOffersButton = Utils.castView(view, R.id.first_offer, "field 'mFirstOffersButton'", LinearLayout.class);
    viewFirstOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFirstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.second_offer, "field 'mSecondOffersButton' and method 'onSecondClick'");
    target.mSecondOffersButton = Utils.castView(view, R.id.second_offer, "field 'mSecondOffersButton'", LinearLayout.class);
    viewSecondOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSecondClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.third_offer, "field 'mThirdOffersButton' and method 'onThirdClick'");
    target.mThirdOffersButton = Utils.castView(view, R.id.third_offer, "field 'mThirdOffersButton'", LinearLayout.class);
    viewThirdOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThirdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.four_offer, "field 'mFourhOffersButton' and method 'onFourClick'");
    target.mFourhOffersButton = Utils.castView(view, R.id.four_offer, "field 'mFourhOffersButton'", LinearLayout.class);
    viewFourOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFourClick();
      }
    });
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mAdView'", CardView.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSpecialOffersButton = null;
    target.mFirstOffersButton = null;
    target.mSecondOffersButton = null;
    target.mThirdOffersButton = null;
    target.mFourhOffersButton = null;
    target.mAdView = null;

    // Listeners are removed so these views no longer call into an activity whose binding has been
    // released.
    viewSpecialOffer.setOnClickListener(null);
    viewSpecialOffer = null;
    viewFirstOffer.setOnClickListener(null);
    viewFirstOffer = null;
    viewSecondOffer.setOnClickListener(null);
    viewSecondOffer = null;
    viewThirdOffer.setOnClickListener(null);
    viewThirdOffer = null;
    viewFourOffer.setOnClickListener(null);
    viewFourOffer = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
