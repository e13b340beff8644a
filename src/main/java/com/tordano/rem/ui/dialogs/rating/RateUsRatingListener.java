/*
 * Keeps RateUsDialog's stored rating current and shows its rate button only for a rating above
 * zero, so clearing the rating to 0 hides the button again. fromUser is ignored, so changes made
 * by code count too.
 */
package com.tordano.rem.ui.dialogs.rating;

import android.widget.RatingBar;

final class RateUsRatingListener implements RatingBar.OnRatingBarChangeListener {
  private final RateUsDialog dialog;

  private RateUsRatingListener(RateUsDialog dialog) {
    this.dialog = dialog;
  }

  public static RatingBar.OnRatingBarChangeListener create(RateUsDialog dialog) {
    return new RateUsRatingListener(dialog);
  }

  @Override
  public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    dialog.setButtonVisible(rating > 0);
    dialog.rating = rating;
  }
}
