/*
 * Runs the profile screen. It loads the saved phone number, country and operator name into the
 * fields, checks them with libphonenumber before saving them and opening PayActivity, and saves
 * them again when the fragment is destroyed. Pay, rate-us and share first check the network and
 * show a shared InternetDialog when offline. onCreateView must inject dependencies before
 * setupDialogs and populateFields, since both read the preferences. Two static flags outlive the
 * instance: shareApp and showRateUsDialog set them, and onResume acts on them when the user
 * returns.
 */
package com.tordano.rem.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.hbb20.CountryCodePicker;
import com.tordano.rem.R;
import com.tordano.rem.manager.OfferwallManager;
import com.tordano.rem.notification.AlarmScheduler;
import com.tordano.rem.prefs.NetworkUtils;
import com.tordano.rem.prefs.SettingsStore;
import com.tordano.rem.ui.App;
import com.tordano.rem.ui.ContainerProvider;
import com.tordano.rem.ui.activities.PayActivity;
import com.tordano.rem.ui.activities.PrivacyPolicy;
import com.tordano.rem.ui.dialogs.InternetDialog;
import com.tordano.rem.ui.dialogs.base.BaseDialog;
import com.tordano.rem.ui.dialogs.rating.RateUsDialog;
import com.tordano.rem.ui.fragments.base.BaseFragment;

import java.util.Date;

import javax.inject.Inject;

public class ProfileFragment extends BaseFragment implements ContainerProvider {

    private SwitchCompat notificationSwitch;
    /**
     * Created once per view in setupDialogs and reused for every rate-us tap.
     */
    private RateUsDialog rateUsDialog;

    @Inject OfferwallManager offerManager;
    @Inject AlarmScheduler notificationHelper;
    @Inject SettingsStore preferences;

    @BindView(R.id.banner) CardView mAdView;

    @BindView(R.id.ccp) CountryCodePicker countryPicker;

    @BindView(R.id.profile_phone_number)
    EditText mPhoneNumberEditText;

    @BindView(R.id.profile_operator_name)
    EditText mOperatorNameEditText;

    @BindView(R.id.button_rate_us) FrameLayout btnRateUs;

    /**
     * Kept so that a new validation error cancels the toast still on screen instead of queueing
     * behind it.
     */
    private Toast errorToast;
    /**
     * Set in populateFields, which onCreateView calls, so it is ready before any pay click or
     * onDestroy.
     */
    private PhoneNumberUtil phoneUtil;

    private InternetDialog internetDialog;

    /**
     * Static, so the flag survives the round trip to the share chooser even if this instance is
     * replaced.
     */
    private static boolean pendingShare;

    /**
     * Static and package-visible. It is set when the rating dialog opens and cleared by the
     * interstitial callback in onResume.
     */
    static boolean pendingRateUs;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_profile;
    }

    private void populateFields() {
        phoneUtil = PhoneNumberUtil.getInstance();
        countryPicker.registerCarrierNumberEditText(mPhoneNumberEditText);
        // The stored value is the numeric calling code that onButtonPayClick saves, for example
        // 44, which this call turns back into a selected country.
        countryPicker.setCountryForPhoneCode(preferences.getCountryNameCode());
        mPhoneNumberEditText.setText(preferences.getPhoneNumber());
        mOperatorNameEditText.setText(preferences.getOperatorName());
        // The rate preference holds the time of a confirmed rating, so 0 means there is none yet
        // and the button stays visible.
        setRateUsVisible(preferences.getRate() == 0);
    }

    private void setupDialogs() {
        internetDialog = new InternetDialog();
        internetDialog.setListener(new BaseDialog.DialogListener() {

            @Override
            public void onConfirm() {
                internetDialog.dismiss();
            }

            @Override
            public void onDecline() {}

        });
        rateUsDialog = new RateUsDialog();
        rateUsDialog.setListener(new BaseDialog.DialogListener() {

            @Override
            public void onConfirm() {
                rateUsDialog.dismiss();

                // Stores milliseconds since the epoch. Any non-zero value keeps the button hidden
                // from then on, through populateFields.
                preferences.setRate(new Date().getTime());
                setRateUsVisible(false);
            }

            @Override
            public void onDecline() {
                rateUsDialog.dismiss();
            }

        });
    }

    private void showValidationError() {
        if (errorToast != null) {
            errorToast.cancel();
        }
        errorToast = Toast.makeText(getActivity(), R.string.valid_error, Toast.LENGTH_LONG);
        errorToast.show();
    }

    private void shareApp() {
        pendingShare = true;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Fills the share_message format placeholder with this app's package name.
        intent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.share_message),
                getActivity().getPackageName()));
        startActivity(Intent.createChooser(intent, getString(R.string.share_title)));
    }

    private void showRateUsDialog() {
        pendingRateUs = true;
        // The flag is set first so that a later onResume of this fragment runs the interstitial.
        rateUsDialog.show(getActivity().getSupportFragmentManager(), "internet");
    }

    public void setRateUsVisible(boolean visible) {
        // Going through runOnUiThread lets any thread call this; on the UI thread it runs at once.
        // getActivity must not be null at the time of the call.
        getActivity().runOnUiThread(() -> btnRateUs.setVisibility(visible ? View.VISIBLE : View.GONE));
    }

    @Override
    public ViewGroup getContainer() {
        return mAdView;
    }

    @OnClick(R.id.button_notifications)
    void onButtonNotificationsClick() {
        // performClick toggles the switch and fires its change listener, so tapping the row
        // behaves like tapping the switch.
        notificationSwitch.performClick();
    }

    @OnClick(R.id.button_pay)
    void onButtonPayClick() {
        if (NetworkUtils.isConnected(getContext())) {
            try {
                // getFullNumberWithPlus joins the picker's calling code with the typed digits, and
                // the picker's region code guides the parse.
                Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(countryPicker.getFullNumberWithPlus(),
                        countryPicker.getSelectedCountryNameCode());
                // Saves and opens PayActivity only if the number is valid and the operator name has at
                // least 2 characters. Otherwise it shows the error toast.
                if (phoneUtil.isValidNumber(phoneNumber) && mOperatorNameEditText.getText().length() >= 2) {
                    // Saves the typed digits without the calling code, which goes separately into
                    // the country name code setting.
                    preferences.setPhoneNumber(mPhoneNumberEditText.getText().toString());
                    preferences.setOperatorName(mOperatorNameEditText.getText().toString());
                    preferences.setCountryNameCode(countryPicker.getSelectedCountryCodeAsInt());
                    startActivity(new Intent(getActivity(), PayActivity.class));
                } else {
                    showValidationError();
                }
            } catch (NumberParseException e) {
                // A number that cannot be parsed is handled the same as failed validation.
                showValidationError();
            }
        } else {
            // When offline, nothing is validated or saved; only the InternetDialog appears.
            internetDialog.show(getFragmentManager(), "internet");
        }
    }

    @OnClick(R.id.button_privacy_policy)
    void onButtonPrivatePolicyClick() {
        Intent intent = new Intent(getActivity(), PrivacyPolicy.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.button_rate_us)
    void onButtonRateUsClick() {
        if (NetworkUtils.isConnected(getActivity())) {
            showRateUsDialog();
        } else {
            internetDialog.show(getActivity().getSupportFragmentManager(), "internet");
        }
    }

    @OnClick(R.id.button_share)
    void onButtonShareClick() {
        if (NetworkUtils.isConnected(getActivity())) {
            shareApp();
        } else {
            internetDialog.show(getActivity().getSupportFragmentManager(), "internet");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Injection must come before setupDialogs, the switch setup and populateFields, since they
        // all read injected fields.
        App.getComponent().inject(this);
        setupDialogs();
        notificationSwitch = view.findViewById(R.id.nav_switch);
        // Set before the listener is attached, so restoring the saved state neither toggles the
        // scheduler nor shows a toast.
        notificationSwitch.setChecked(preferences.isNotificationEnabled());
        notificationSwitch.setOnCheckedChangeListener((button, checked) -> {
            notificationHelper.setEnabled(checked);
            Toast.makeText(getContext(), "Notifications " + (checked ? "On" : "Off"),
                    Toast.LENGTH_SHORT).show();
        });
        // This fragment acts as the ContainerProvider, and getContainer hands the banner card to
        // the manager.
        offerManager.attachBanner(this);
        populateFields();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the pay-button validation so that valid edits are kept when the fragment goes
        // away. Invalid ones are not saved, and the error toast shows instead.
        try {
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(countryPicker.getFullNumberWithPlus(),
                    countryPicker.getSelectedCountryNameCode());
            if (phoneUtil.isValidNumber(phoneNumber) && mOperatorNameEditText.getText().length() >= 2) {
                preferences.setPhoneNumber(mPhoneNumberEditText.getText().toString());
                preferences.setOperatorName(mOperatorNameEditText.getText().toString());
                preferences.setCountryNameCode(countryPicker.getSelectedCountryCodeAsInt());
            } else {
                showValidationError();
            }
        } catch (NumberParseException e) {
            showValidationError();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the stored values into the fields on every resume, and resets the rate button's
        // visibility along with them.
        populateFields();
        if (pendingRateUs) {
            // The pending flag is cleared once the interstitial reports back
            offerManager.showInterstitial(getActivity(), result -> pendingRateUs = false);
        }
        if (pendingShare) {
            // The flag is cleared before the toast, so the thanks appears once per share.
            pendingShare = false;
            Toast.makeText(getContext(), "Thank you for sharing!", Toast.LENGTH_SHORT).show();
        }
    }

}
