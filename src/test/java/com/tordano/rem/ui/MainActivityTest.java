/*
 * Robolectric tests drive the app's entry screens: the launcher's splash hand-off, MainActivity's
 * tab fragments and balance label, a sponsor reward with its follow-up video, the back-press
 * interstitial, the one-time special-offer grant and the AuthActivity hand-off. The tests share
 * state through TestSupport's settings store, its online flag and its simulated clock (idle and
 * idleFor). tearDown resets all of it after each test, so coins, flags and preferences never leak
 * from one test into the next. Most steps follow an action with an idle, so queued main-thread
 * work such as a delayed fragment switch has run before anything is asserted.
 */
package com.tordano.rem.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.offertoro.sdk.sdk.OffersInit;
import com.tordano.rem.R;
import com.tordano.rem.TestSupport;
import com.tordano.rem.prefs.SettingsStore;
import com.tordano.rem.ui.activities.AuthActivity;
import com.tordano.rem.ui.activities.MainActivity;
import com.tordano.rem.ui.activities.SplashActivity;
import com.tordano.rem.ui.dialogs.RewardDialog;
import com.tordano.rem.ui.fragments.ProfileFragment;
import com.tordano.rem.ui.fragments.SponsorFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void launcherShowsSplashForOneSecondThenMain() {
        // The package's launch intent must resolve to SplashActivity, and the splash is expected
        // to start MainActivity only once one simulated second has passed.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.tordano.rem");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        TestSupport.idleFor(1000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Coins are added before MainActivity is created, so the balance label shows 42 from its
        // first layout.
        TestSupport.settings().addBalance(42);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Recharge Coins", ((TextView) main.findViewById(R.id.mAppName)).getText().toString());
        assertEquals("42", ((TextView) main.findViewById(R.id.balance)).getText().toString());
    }

    /**
     * Builds a fresh MainActivity through the full create, start and resume lifecycle; repeated
     * calls make new instances that read the same stored settings.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The fragment currently in the container is how these tests tell which tab's screen is shown.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String balance(MainActivity main) {
        return ((TextView) main.findViewById(R.id.balance)).getText().toString();
    }

    @Test
    public void tabsShowTheirFragmentsAndBalanceOpensProfile() {
        MainActivity main = start();
        TabLayout tabs = main.findViewById(R.id.tablayout);
        // Selecting the second tab first adds the dialog tagged ProgressDialog and only puts
        // ProfileFragment in the container after about 300 ms; the following 1000 ms idle leaves
        // that switch finished before the first tab is chosen.
        tabs.getTabAt(1).select();
        TestSupport.idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("ProgressDialog"));
        TestSupport.idleFor(300);
        assertTrue(shown(main) instanceof ProfileFragment);
        TestSupport.idleFor(1000);
        tabs.getTabAt(0).select();
        TestSupport.idleFor(1000);
        assertTrue(shown(main) instanceof SponsorFragment);
        // Tapping the balance label is expected to lead to the same ProfileFragment that the
        // second tab shows.
        main.findViewById(R.id.balance).performClick();
        TestSupport.idleFor(1000);
        assertTrue(shown(main) instanceof ProfileFragment);
    }

    @Test
    public void leavingRightAfterChoosingATabDoesNotCrash() {
        // State is saved right after the tab is chosen, so the delayed switch falls due while the
        // activity is stopped; the test requires that it neither throws then nor is lost, the
        // profile being in the container after restart.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabLayout) controller.get().findViewById(R.id.tablayout)).getTabAt(1).select();
        controller.pause().stop().saveInstanceState(new Bundle());
        TestSupport.idleFor(1300);
        controller.restart().resume();
        assertTrue(shown(controller.get()) instanceof ProfileFragment);
    }

    @Test
    public void rewardAddsToBalanceAndItsDialogVideoPaysItAgain() {
        // deposit(20) primes a 20-coin reward that the sponsor button is expected to credit;
        // confirming the reward dialog's video pays the same 20 again, so store and label go from
        // 0 to 20 to 40 together.
        TestSupport.setOnline(true);
        MainActivity main = start();
        TestSupport.idle();
        OffersInit.deposit(20);
        main.findViewById(R.id.fragment_sponsor_perfect_button).performClick();
        TestSupport.idle();
        assertEquals(20, TestSupport.settings().getBalance());
        assertEquals("20", balance(main));
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("reward");
        assertTrue(dialog instanceof RewardDialog);
        dialog.getDialog().findViewById(R.id.dialog_confirm).performClick();
        TestSupport.idle();
        assertEquals(40, TestSupport.settings().getBalance());
        assertEquals("40", balance(main));
    }

    @Test
    public void backShowsTheInterstitialThenFinishes() {
        MainActivity main = start();
        // Back does not finish at once: the ProgressDialog shows first, and finishing plus an
        // InterstitialManager log entry containing closed come only after one simulated second.
        main.onBackPressed();
        TestSupport.idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("ProgressDialog"));
        assertFalse(main.isFinishing());
        TestSupport.idleFor(1000);
        assertTrue(main.isFinishing());
        assertTrue(TestSupport.logged("InterstitialManager").contains("closed"));
    }

    @Test
    public void specialOfferIsGrantedOnceOnALaterStartWithCoins() {
        // Coins alone on the early starts grant nothing: with 5000 and then 0 coins the flag stays
        // false and the special date stays 0.
        SettingsStore prefs = TestSupport.settings();
        prefs.addBalance(5000);
        start();
        assertFalse(prefs.isSpecial());
        prefs.addBalance(-5000);
        start();
        assertFalse(prefs.isSpecial());
        assertEquals(0, prefs.getSpecialDate());

        prefs.addBalance(5000);
        long now = System.currentTimeMillis();
        // Writing data_first_start straight into the Setting preferences backdates the first start
        // by 3600000 ms, one hour. With coins again, the next start grants the offer with a date
        // expected at now plus 7200000 ms, two hours, within a 10 s tolerance.
        RuntimeEnvironment.getApplication().getSharedPreferences("Setting", 0).edit()
                .putLong("data_first_start", now - 3600000).apply();
        start();
        assertTrue(prefs.isSpecial());
        long date = prefs.getSpecialDate();
        assertEquals(now + 7200000, date, 10000);

        // Clearing the flag and starting again must not grant the offer a second time, and the
        // stored date stays the earlier one.
        prefs.setSpecial(false);
        start();
        assertFalse(prefs.isSpecial());
        assertEquals(date, prefs.getSpecialDate());
    }

    @Test
    public void authActivityGoesOnToMainAndFinishes() {
        // Once queued work has run, AuthActivity is expected to start MainActivity and finish
        // itself.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        TestSupport.idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
        assertTrue(auth.isFinishing());
    }
}
