/*
 * Connects SponsorFragment to its views. The constructor finds a banner card and eight buttons in
 * source, stores the banner and roulette button in the fragment, and sends each button's clicks to
 * a fragment method through a debouncing listener. The clicked views are kept here so unbind can
 * detach their listeners and drop every reference; unbind may run only once.
 */
package com.tordano.rem.ui.fragments;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordano.rem.R;

public class SponsorFragment_ViewBinding implements Unbinder {
  private SponsorFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners; the fragment itself
   * holds just the roulette button.
   */
  private View rouletteView;

  private View betterView;

  private View completeView;

  private View megaView;

  private View perfectView;

  private View superView;

  private View moreView;

  private View watchView;

  public SponsorFragment_ViewBinding(final SponsorFragment target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.banner is missing from source or is not a CardView, naming the field in the
    // message.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mAdView'", CardView.class);
    // The roulette view is looked up once, used for the click wiring, and cast for the field, so
    // both refer to the same view.
    view = Utils.findRequiredView(source, R.id.fragment_sponsor_roulette_button, "field 'mRouletteButton' and method 'onRouletteClick'");
    target.mRouletteButton = Utils.castView(view, R.id.fragment_sponsor_roulette_button, "field 'mRouletteButton'", LinearLayout.class);
    rouletteView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its queued work, so a quick double tap reaches onRouletteClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRouletteClick();
      }
    });
    // This button has no field in the fragment; only its click is bound, so the view is kept just
    // in betterView.
    view = Utils.findRequiredView(source, R.id.fragment_sponsor_better_button, "method 'onBetterClick'");
    betterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBetterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_sponsor_complete_button, "method 'onCompleteClick'");
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCompleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_sponsor_mega_button, "method 'onMegaClick'");
    megaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMegaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_sponsor_perfect_button, "method 'onPerfectClick'");
    perfectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPerfectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_sponsor_super_button, "method 'onSuperClick'");
    superView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSuperClick();
      }
    });
    // The more button's clicks go to onVideoNowClick, not to a method named after the button.
    view = Utils.findRequiredView(source, R.id.fragment_sponsor_more_button, "method 'onVideoNowClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVideoNowClick();
      }
    });
    // The watch button has its own handler, onWatchVideoClick, separate from the more button's.
    view = Utils.findRequiredView(source, R.id.fragment_sponsor_watch_button, "method 'onWatchVideoClick'");
    watchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWatchVideoClick();
      }
    });
  }

  @Override
  public void unbind() {
    SponsorFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled, so after unbind it holds none of these views.
    target.mAdView = null;
    target.mRouletteButton = null;

    // Each anonymous listener captures target, so removing it stops the view from reaching the
    // fragment; the view reference is then dropped too.
    rouletteView.setOnClickListener(null);
    rouletteView = null;
    betterView.setOnClickListener(null);
    betterView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    megaView.setOnClickListener(null);
    megaView = null;
    perfectView.setOnClickListener(null);
    perfectView = null;
    superView.setOnClickListener(null);
    superView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    watchView.setOnClickListener(null);
    watchView = null;
  }
}
