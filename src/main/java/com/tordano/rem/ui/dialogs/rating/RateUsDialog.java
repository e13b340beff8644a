/*
 * Asks for a star rating in a dialog that can be dismissed. The rate button appears once a rating
 * above zero is picked. Pressing it sends a 5-star rating to a thank-you toast and a RatePrompt
 * shown 10000 ms later, while any lower rating opens RatePrompt at once and reports onDecline. The
 * class shares the static dialogOpen and resumePending flags with RatePrompt, and onResume reports
 * onConfirm when resumePending is set.
 */
package com.tordano.rem.ui.dialogs.rating;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRatingBar;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordano.rem.R;
import com.tordano.rem.ui.dialogs.base.BaseDialog;

public class RateUsDialog extends BaseDialog {

	@BindView(R.id.rating_bar) AppCompatRatingBar ratingBar;
	@BindView(R.id.button_rate_us) Button btnRateUs;

	/**
	 * Holds the last value written by RateUsRatingListener, which is read when the button is
	 * pressed.
	 */
	float rating;

	private void handleRating(float rating) {
		RatePrompt.dialogOpen = false;
		RatePrompt.resumePending = false;
		// This is an exact match, so only a full 5 gets the thanks path; 4.5 or lower goes to the
		// prompt.
		if (rating == 5) {
			showThanks();
		} else {
			showRatePrompt();
		}
	}

	void setButtonVisible(boolean visible) {
		int vis = visible ? View.VISIBLE : View.GONE;
		btnRateUs.setVisibility(vis);
	}

	private void showRatePrompt() {
		new RatePrompt().show(getActivity());
		if (listener != null) {
			listener.onDecline();
		}
	}

	private void showThanks() {
		Toast.makeText(getActivity(), getString(R.string.rate_toast), Toast.LENGTH_LONG).show();
		new RatePrompt().showDelayed(getActivity(), DateUtils.SECOND_IN_MILLIS * 10);
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.dialog_rate_us;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// super binds the views, so ratingBar and btnRateUs are usable only after this call. The
		// next two lines undo BaseDialog's non-cancelable setting.
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);

		setButtonVisible(false);

		ratingBar.setOnRatingBarChangeListener(RateUsRatingListener.create(this));
		return dialog;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (RatePrompt.resumePending) {
			if (listener != null) {
				listener.onConfirm();
			}
		} else {
			RatePrompt.dialogOpen = true;
		}
	}

	@OnClick(R.id.button_rate_us)
	void rateUsOnClick() {
		handleRating(rating);
	}

}
