/*
 * Robolectric tests cover PayActivity, the recharge screen: offer prices and the shortfall toast,
 * a confirmed purchase through PayDialog, an offline decline, the back-press interstitial with
 * lifecycle changes during it, and the special offer bought through DiscountDialog. Each test
 * calls open first, which seeds phone, operator, coins and optionally the special grant in
 * TestSupport's settings before the activity exists; controller and activity then hold the screen
 * under test. click and press idle the main looper after tapping, so the dialogs and toasts they
 * cause are present when asserted. tearDown resets the shared settings after each test.
 */
package com.tordano.rem.ui;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.tordano.rem.R;
import com.tordano.rem.TestSupport;
import com.tordano.rem.ui.activities.MainActivity;
import com.tordano.rem.ui.activities.PayActivity;
import com.tordano.rem.ui.dialogs.DiscountDialog;
import com.tordano.rem.ui.dialogs.InternetDialog;
import com.tordano.rem.ui.dialogs.PayDialog;
import com.tordano.rem.ui.dialogs.ProgressDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    private ActivityController<PayActivity> controller;
    private PayActivity activity;

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /** Opens the recharge screen over MainActivity, as the profile's Pay button does. */
    private void open(int balance, boolean special) {
        // Profile values are stored before the screen is built, so it reads them on creation; a
        // granted special also gets updateSpecialDate, since the offer only shows while granted
        // and unexpired.
        TestSupport.settings().setPhoneNumber("2015550123");
        TestSupport.settings().setOperatorName("Verizon");
        TestSupport.settings().addBalance(balance);
        if (special) {
            TestSupport.settings().setSpecial(true);
            TestSupport.settings().updateSpecialDate();
        }
        // MainActivity is paused before PayActivity is set up and stopped afterwards, which is the
        // order Android uses when one activity covers another.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().pause();
        controller = Robolectric.buildActivity(PayActivity.class).setup();
        main.stop();
        activity = controller.get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        TestSupport.idle();
    }

    /**
     * Looks a dialog up by its fragment tag, giving null when no fragment carries that tag.
     */
    private DialogFragment dialog(String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void press(String tag, int button) {
        dialog(tag).getDialog().findViewById(button).performClick();
        TestSupport.idle();
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void offersShowPricesAndTooFewCoinsShowShortfall() {
        open(8000, false);
        // The offer views in layout order, each paired with its expected coin price and dollar
        // value.
        int[] offers = {R.id.first_offer, R.id.second_offer, R.id.third_offer, R.id.four_offer};
        String[] coins = {"7000", "9000", "12000", "16000"};
        String[] dollars = {"10", "25", "50", "100"};
        for (int i = 0; i < 4; i++) {
            assertEquals(coins[i], text(activity.findViewById(offers[i]), R.id.coins));
            assertEquals(dollars[i], text(activity.findViewById(offers[i]), R.id.dollars));
        }
        // At 8000 coins the 9000-coin offer falls 1000 short, so the toast names that gap and no
        // pay_dialog is added.
        click(R.id.second_offer);
        assertEquals("You Need 1000 Cents", ShadowToast.getTextOfLatestToast());
        assertNull(dialog("pay_dialog"));
    }

    @Test
    public void confirmedOfferDebitsCountsLogsAndShowsNewBalanceAfterInterstitial() {
        open(8000, false);
        assertEquals("8000", text(activity.getWindow().getDecorView(), R.id.balance));
        // The first offer costs 7000, so confirming it leaves 8000 minus 7000, which is 1000
        // coins, and counts one purchase; the dialog text must carry the stored phone and
        // operator.
        click(R.id.first_offer);
        assertTrue(dialog("pay_dialog") instanceof PayDialog);
        String message = text(dialog("pay_dialog").getDialog().getWindow().getDecorView(), R.id.dialog_text);
        assertTrue(message.contains("2015550123") && message.contains("Verizon"));

        press("pay_dialog", R.id.dialog_confirm);
        assertEquals(1000, TestSupport.settings().getBalance());
        assertEquals(1, TestSupport.settings().getBuyCount());
        assertEquals(activity.getString(R.string.successful_buy), ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.logged("Analytics").contains("Recharg"));
        // The screen's balance label only shows 1000 after the ProgressDialog's second has passed,
        // so the refresh follows the interstitial.
        assertTrue(dialog("ProgressDialog") instanceof ProgressDialog);
        TestSupport.idleFor(1000);
        assertEquals("1000", text(activity.getWindow().getDecorView(), R.id.balance));
    }

    @Test
    public void declineWhileOfflineShowsInternetDialog() {
        open(8000, false);
        click(R.id.first_offer);
        // Going offline after the dialog opens makes declining replace pay_dialog with the dialog
        // tagged internet, and no coins are taken.
        TestSupport.setOnline(false);
        press("pay_dialog", R.id.dialog_decline);
        assertNull(dialog("pay_dialog"));
        assertTrue(dialog("internet") instanceof InternetDialog);
        assertEquals(8000, TestSupport.settings().getBalance());
    }

    @Test
    public void backShowsInterstitialThenFinishes() {
        open(0, false);
        activity.onBackPressed();
        TestSupport.idle();
        assertTrue(dialog("ProgressDialog") instanceof ProgressDialog);
        assertFalse(activity.isFinishing());
        TestSupport.idleFor(1000);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingOrRotatingWithinTheInterstitialSecondDoesNotCrash() {
        open(0, false);
        activity.onBackPressed();
        // Saving state inside the interstitial second must not prevent the pending finish from
        // happening.
        controller.pause().stop().saveInstanceState(new android.os.Bundle());
        TestSupport.idleFor(1000);
        assertTrue(activity.isFinishing());

        // A second open builds a fresh pair of activities. Recreating inside the second yields an
        // instance that neither finishes nor keeps the ProgressDialog, so only the instance that
        // received back is affected.
        open(0, false);
        activity.onBackPressed();
        TestSupport.idle();
        controller.recreate();
        activity = controller.get();
        TestSupport.idleFor(1000);
        assertFalse(activity.isFinishing());
        assertNull(dialog("ProgressDialog"));
    }

    @Test
    public void specialOfferShowsWhileGrantedAndUnexpiredAndDeclineHidesIt() {
        // 12000 coins plus a fresh grant make the special offer visible, and declining its dialog
        // hides the view at once.
        open(12000, true);
        View special = activity.findViewById(R.id.special_offer);
        assertEquals(View.VISIBLE, special.getVisibility());
        click(R.id.special_offer);
        press("special", R.id.dialog_decline);
        assertNull(dialog("special"));
        assertEquals(View.GONE, special.getVisibility());

        // Resuming checks the grant again: with the flag cleared, or with the flag set but
        // special_date written as 1 and so long past, the view stays hidden.
        TestSupport.settings().setSpecial(false);
        controller.pause().resume();
        assertEquals(View.GONE, special.getVisibility());
        // Granted but with its date passed.
        TestSupport.settings().setSpecial(true);
        RuntimeEnvironment.getApplication().getSharedPreferences("Setting", 0).edit().putLong("special_date", 1).commit();
        controller.pause().resume();
        assertEquals(View.GONE, special.getVisibility());
    }

    @Test
    public void specialOfferBuysFor10000ThroughPayDialog() {
        open(12000, true);
        // Confirming the discount dialog clears the grant and opens pay_dialog; paying there takes
        // 10000, leaving 12000 minus 10000, which is 2000 coins.
        click(R.id.special_offer);
        assertTrue(dialog("special") instanceof DiscountDialog);
        press("special", R.id.dialog_confirm);
        assertNull(dialog("special"));
        assertTrue(dialog("pay_dialog") instanceof PayDialog);
        assertFalse(TestSupport.settings().isSpecial());
        press("pay_dialog", R.id.dialog_confirm);
        assertEquals(2000, TestSupport.settings().getBalance());
    }
}
