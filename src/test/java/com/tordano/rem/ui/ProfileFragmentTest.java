/*
 * Robolectric tests cover ProfileFragment inside MainActivity: saving and restoring the phone
 * profile, input checks and the offline dialog, the notifications switch, the rating flow with its
 * delayed store prompt, sharing, and the privacy policy screen. openProfile builds MainActivity,
 * selects the second tab and waits 1500 ms until the fragment is in the container. The helpers
 * then read views straight from the activity and idle after each click. Besides TestSupport's
 * settings, the rating flow keeps static flags in RatePrompt and ProfileFragment, and tearDown
 * clears them by reflection so a pending prompt from one test cannot carry over.
 */
package com.tordano.rem.ui;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;
import com.tordano.rem.R;
import com.tordano.rem.TestSupport;
import com.tordano.rem.ui.activities.MainActivity;
import com.tordano.rem.ui.activities.PayActivity;
import com.tordano.rem.ui.activities.PrivacyPolicy;
import com.tordano.rem.ui.dialogs.InternetDialog;
import com.tordano.rem.ui.dialogs.rating.RateUsDialog;
import com.tordano.rem.ui.fragments.ProfileFragment;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @After
    public void tearDown() throws Exception {
        clear("com.tordano.rem.ui.dialogs.rating.RatePrompt", "resumePending");
        clear(ProfileFragment.class.getName(), "pendingRateUs");
        TestSupport.reset();
    }

    /**
     * Sets a static boolean field to false by name; setAccessible lets it reach a private field,
     * and the null receiver works only because the field is static.
     */
    private static void clear(String type, String flag) throws Exception {
        Field field = Class.forName(type).getDeclaredField(flag);
        field.setAccessible(true);
        field.setBoolean(null, false);
    }

    private void openProfile() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The 1500 ms wait covers the delayed switch that follows tab selection before the
        // container is checked.
        this.<TabLayout>view(R.id.tablayout).getTabAt(1).select();
        TestSupport.idleFor(1500);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProfileFragment);
    }

    /**
     * The method is generic so callers can name the view type; the cast is unchecked and only
     * fails where the result is used as the wrong type.
     */
    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Only fills the fields; the tests then tap Pay or end the lifecycle to make the fragment
     * store them.
     */
    private void fill(String country, String phone, String operator) {
        this.<CountryCodePicker>view(R.id.ccp).setCountryForNameCode(country);
        this.<EditText>view(R.id.profile_phone_number).setText(phone);
        this.<EditText>view(R.id.profile_operator_name).setText(operator);
    }

    private void click(int id) {
        view(id).performClick();
        TestSupport.idle();
    }

    private Fragment dialog(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void paySavesValidProfileAndOpensRechargeAndFieldsComeBack() {
        openProfile();
        fill("US", "2015550123", "Verizon");
        click(R.id.button_pay);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        // The phone is compared as digits only, since the field may add formatting; the stored
        // country is the dial code, 1 for US and 44 for GB, despite the getter's name.
        assertEquals("2015550123", TestSupport.settings().getPhoneNumber().replaceAll("\\D", ""));
        assertEquals("Verizon", TestSupport.settings().getOperatorName());
        assertEquals(1, TestSupport.settings().getCountryNameCode());

        // Leaving saves a valid edit; the next creation shows the stored values.
        fill("GB", "7400123456", "Vodafone");
        // Destroying the activity saves the edited, valid values, and a later openProfile rebuilds
        // the fields from storage.
        controller.pause().stop().destroy();
        assertEquals("Vodafone", TestSupport.settings().getOperatorName());
        assertEquals(44, TestSupport.settings().getCountryNameCode());
        openProfile();
        assertEquals(44, this.<CountryCodePicker>view(R.id.ccp).getSelectedCountryCodeAsInt());
        assertEquals("7400123456", this.<EditText>view(R.id.profile_phone_number).getText().toString().replaceAll("\\D", ""));
        assertEquals("Vodafone", this.<EditText>view(R.id.profile_operator_name).getText().toString());
    }

    @Test
    public void payRejectsInvalidInputAndOfflineShowsInternetDialog() {
        openProfile();
        String error = activity.getString(R.string.valid_error);
        // Each pair fails one check: a four-digit phone, a one-letter operator, or an empty phone.
        // Every case must toast valid_error and start nothing, and the operator stays empty
        // because nothing was saved.
        String[][] bad = {{"2015", "Verizon"}, {"2015550123", "V"}, {"", "Verizon"}};
        for (String[] input : bad) {
            // The toast record is reset so each case's toast is checked on its own rather than the
            // previous one's.
            ShadowToast.reset();
            fill("US", input[0], input[1]);
            click(R.id.button_pay);
            assertEquals(error, ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        assertEquals("", TestSupport.settings().getOperatorName());

        // With valid input but offline, Pay, Rate us and Share each stop at the dialog tagged
        // internet; its confirm button dismisses it before the next button is tried.
        TestSupport.setOnline(false);
        fill("US", "2015550123", "Verizon");
        for (int id : new int[] {R.id.button_pay, R.id.button_rate_us, R.id.button_share}) {
            click(id);
            assertTrue(dialog("internet") instanceof InternetDialog);
            assertNull(shadowOf(activity).getNextStartedActivity());
            ((InternetDialog) dialog("internet")).getDialog().findViewById(R.id.dialog_confirm).performClick();
            TestSupport.idle();
            assertNull(dialog("internet"));
        }
    }

    @Test
    public void notificationsRowTogglesStoredSettingWithToast() {
        openProfile();
        // The switch starts checked; each tap on the row flips the stored setting and toasts the
        // new state.
        assertTrue(this.<SwitchCompat>view(R.id.nav_switch).isChecked());
        click(R.id.button_notifications);
        assertFalse(TestSupport.settings().isNotificationEnabled());
        assertEquals("Notifications Off", ShadowToast.getTextOfLatestToast());
        click(R.id.button_notifications);
        assertTrue(TestSupport.settings().isNotificationEnabled());
        assertEquals("Notifications On", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fiveStarsThankThenPromptStoreAndReturnCountsAsRated() {
        openProfile();
        assertEquals(View.VISIBLE, view(R.id.button_rate_us).getVisibility());
        // The rating dialog is found under the same internet tag, and its own rate button stays
        // hidden until stars are set.
        click(R.id.button_rate_us);
        Dialog rate = ((RateUsDialog) dialog("internet")).getDialog();
        View rateButton = rate.findViewById(R.id.button_rate_us);
        assertEquals(View.GONE, rateButton.getVisibility());
        rate.<RatingBar>findViewById(R.id.rating_bar).setRating(5);
        assertEquals(View.VISIBLE, rateButton.getVisibility());
        // Five stars toast thanks and delay the store: nothing has started after 9 s, and the view
        // intent for the app's store page arrives by 10 s.
        rateButton.performClick();
        assertEquals(activity.getString(R.string.rate_toast), ShadowToast.getTextOfLatestToast());
        TestSupport.idleFor(9000);
        assertNull(shadowOf(activity).getNextStartedActivity());
        TestSupport.idleFor(1000);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.tordano.rem", store.getDataString());

        // Coming back through restart and resume counts as rated: the stored rate is nonzero and
        // the profile's Rate us row disappears.
        controller.pause().stop().restart().start().resume();
        TestSupport.idleFor(1000);
        assertNotEquals(0, TestSupport.settings().getRate());
        assertEquals(View.GONE, view(R.id.button_rate_us).getVisibility());
    }

    @Test
    public void fewerStarsPromptStoreAtOnceAndRateUsThenOpensTheDialogAgain() {
        openProfile();
        click(R.id.button_rate_us);
        Dialog rate = ((RateUsDialog) dialog("internet")).getDialog();
        // Three stars skip the thanks and the delay, opening the store at once and closing the
        // dialog.
        rate.<RatingBar>findViewById(R.id.rating_bar).setRating(3);
        rate.findViewById(R.id.button_rate_us).performClick();
        TestSupport.idle();
        assertEquals("market://details?id=com.tordano.rem", shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(dialog("internet"));

        // Back from the store, Rate us again: the dialog waits for stars and stores nothing.
        controller.pause().stop().restart().start().resume();
        // Unlike five stars, this return stores no rate, so the row stays visible and a new tap
        // shows the dialog again with its rate button hidden.
        TestSupport.idleFor(1000);
        assertEquals(View.VISIBLE, view(R.id.button_rate_us).getVisibility());
        click(R.id.button_rate_us);
        TestSupport.idleFor(1000);
        assertTrue(((RateUsDialog) dialog("internet")).getDialog().isShowing());
        assertEquals(View.GONE, ((RateUsDialog) dialog("internet")).getDialog().findViewById(R.id.button_rate_us).getVisibility());
        assertEquals(0, TestSupport.settings().getRate());
        assertEquals(View.VISIBLE, view(R.id.button_rate_us).getVisibility());
    }

    @Test
    public void shareOpensChooserAndThanksOnReturn() {
        openProfile();
        click(R.id.button_share);
        // Share goes through a chooser that wraps an ACTION_SEND whose text is share_message
        // formatted with the package name.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.share_message, "com.tordano.rem"), send.getStringExtra(Intent.EXTRA_TEXT));
        // The thanks toast appears on return to the activity, after the chooser.
        controller.pause().stop().restart().start().resume();
        assertEquals("Thank you for sharing!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPolicyShowsHtmlTextAndToolbarGoesBack() {
        openProfile();
        click(R.id.button_privacy_policy);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The intent started by the policy button is used to build PrivacyPolicy; its text must be
        // rendered from HTML, with the heading's words kept and no raw tag left.
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, next).setup().get();
        String text = policy.<TextView>findViewById(R.id.politic_privacy).getText().toString();
        assertTrue(text.contains("Privacy Policy") && !text.contains("<h2>"));
        Toolbar toolbar = policy.findViewById(R.id.toolbar);
        assertEquals("Privacy Policy", toolbar.getTitle().toString());
        // The toolbar's navigation button is reached without an id, so the loop clicks every
        // ImageButton child, and that click must finish the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(policy.isFinishing());
    }
}
