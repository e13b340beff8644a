/*
 * Robolectric tests cover RouletteActivity: free spins paying their sector's prize, the countdown
 * and reminder alarm after the last free spin, a spin regained when the wait ends, the twist
 * button's shake while shown, and video-paid spins with their failure paths. twist taps the
 * button, idles 3.5 s for the wheel to stop and returns the change in stored balance. prizeOfStop
 * reads the wheel animation's final angle, so each credit can be checked against the sector it
 * landed on. openWithNoSpins covers MainActivity first and spends the three starting spins so the
 * video path is taken.
 */
package com.tordano.rem.ui;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.tordano.rem.R;
import com.tordano.rem.TestSupport;
import com.tordano.rem.notification.RouletteAlarmReceiver;
import com.tordano.rem.ui.activities.MainActivity;
import com.tordano.rem.ui.activities.RouletteActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouletteActivityTest {

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps Twist, lets the wheel stop and returns the coins credited. */
    private static int twist(RouletteActivity roulette) {
        int before = TestSupport.settings().getBalance();
        roulette.findViewById(R.id.roulette_activity_twist).performClick();
        TestSupport.idleFor(3500);
        return TestSupport.settings().getBalance() - before;
    }

    /** The prize of the 60-degree sector (sector 0 from -30 to 30) of the wheel's end angle. */
    private static int prizeOfStop(RouletteActivity roulette) {
        // Sampling the animation at Long.MAX_VALUE gives its end state. The rotation is atan2 of
        // the matrix's skew-Y and scale-X entries, rounded and moved into 0 to 359; adding 30 and
        // dividing by 60 picks the sector. For 95 degrees, 125 / 60 is 2, prize 10; for 340, 370 /
        // 60 is 6, which repeats sector 0's 10, since 330 to 359 lie in sector 0.
        Transformation t = new Transformation();
        roulette.findViewById(R.id.roulette_activity_wheel).getAnimation().getTransformation(Long.MAX_VALUE, t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        int angle = (int) ((Math.round(Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X]))) + 360) % 360);
        return new int[] {10, 5, 10, 5, 10, 15, 10}[(angle + 30) / 60];
    }

    private static RouletteActivity openWithNoSpins() {
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        // Three decrements take the starting three free spins to zero, so the button offers Watch
        // & Twist.
        for (int i = 0; i < 3; i++) TestSupport.settings().decrementCountSpin();
        return Robolectric.buildActivity(RouletteActivity.class).setup().get();
    }

    @Test
    public void threeFreeSpinsPayTheirSectorThenCountdownReminderAndBack() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Tapping the sponsor's roulette button counts one roulette click and starts
        // RouletteActivity; MainActivity is then stopped to match being covered.
        main.get().findViewById(R.id.fragment_sponsor_roulette_button).performClick();
        assertEquals(1, TestSupport.settings().getRouletteClick());
        assertEquals(RouletteActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        main.pause().stop();

        RouletteActivity roulette = Robolectric.buildActivity(RouletteActivity.class).setup().get();
        // left counts the spins remaining after the coming twist, so the counter shows left + 1
        // before it: 3, then 2, then 1.
        for (int left = 2; left >= 0; left--) {
            assertEquals("Free spins: " + (left + 1), text(roulette, R.id.roulette_activity_counter));
            assertEquals("Twist", text(roulette, R.id.roulette_activity_twist));
            int credit = twist(roulette);
            assertEquals(prizeOfStop(roulette), credit);
            assertEquals(String.valueOf(TestSupport.settings().getBalance()), text(roulette, R.id.balance));
            TestSupport.idleFor(1000); // the interstitial after a free spin
        }
        assertEquals("Free spins: 0", text(roulette, R.id.roulette_activity_counter));
        assertEquals("Watch & Twist", text(roulette, R.id.roulette_activity_twist));
        assertEquals(0, TestSupport.settings().getCountSpin());
        assertEquals(View.VISIBLE, roulette.findViewById(R.id.roulette_activity_timer).getVisibility());
        String timer = text(roulette, R.id.roulette_activity_timer); // 3 h less 4.5 s and some real time
        assertTrue(timer, timer.matches("Next free spins in 02:59:[0-5]\\d"));
        // The reminder alarm fires at the stored timer time and targets RouletteAlarmReceiver.
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) roulette.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertEquals(TestSupport.settings().getTimerTime(), alarm.triggerAtTime);
        assertEquals(RouletteAlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of matches: three simple twists give four pieces.
        assertEquals(3, TestSupport.logged("Analytics").split("Rullete \\{Rullete_twist=Rullete_twist_simple}", -1).length - 1);

        roulette.onBackPressed();
        TestSupport.idle();
        assertNotNull(roulette.getSupportFragmentManager().findFragmentByTag("ProgressDialog"));
        assertFalse(roulette.isFinishing());
        TestSupport.idleFor(1000);
        assertTrue(roulette.isFinishing());
    }

    @Test
    public void theEndOfTheWaitStoresOneSpinAndItsAlarmAddsNone() {
        // The wait ends 5 s from now, and idling 6 s passes it while the screen is open, which
        // restores one spin; the receiver running afterwards must not add a second.
        TestSupport.settings().setTimerTime(System.currentTimeMillis() + 5000);
        RouletteActivity roulette = openWithNoSpins();
        assertEquals("Free spins: 0", text(roulette, R.id.roulette_activity_counter));
        TestSupport.idleFor(6000);
        assertEquals("Free spins: 1", text(roulette, R.id.roulette_activity_counter));
        assertEquals(1, TestSupport.settings().getCountSpin());
        new RouletteAlarmReceiver().onReceive(roulette, new Intent());
        assertEquals(1, TestSupport.settings().getCountSpin());
    }

    /** Whether something, such as the next shake of the twist button, is due within 2 s. */
    private static boolean dueWithin2s() {
        // A next task time of 0 is taken to mean nothing is scheduled; otherwise the task must
        // fall within 2000 ms of the current uptime.
        long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
        return next != 0 && next <= SystemClock.uptimeMillis() + 2000;
    }

    @Test
    public void twistButtonShakesOnlyWhileTheScreenIsShown() {
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        ActivityController<RouletteActivity> controller = Robolectric.buildActivity(RouletteActivity.class).setup();
        // After 6 s on screen a shake is due within 2 s; 4 s paused leaves nothing due, and
        // resuming schedules one again at once.
        TestSupport.idleFor(6000);
        assertTrue(dueWithin2s());
        controller.pause();
        TestSupport.idleFor(4000);
        assertFalse(dueWithin2s());
        controller.resume();
        assertTrue(dueWithin2s());
    }

    @Test
    public void watchAndTwistPlaysAVideoThenSpinsWithoutUsingASpin() {
        RouletteActivity roulette = openWithNoSpins();
        assertEquals("Watch & Twist", text(roulette, R.id.roulette_activity_twist));
        // Math.random picks the stop: enough spins to meet every sector
        for (int i = 0; i < 20; i++) {
            // Each video spin pays its sector without an interstitial, so no ProgressDialog
            // appears and the free-spin count stays 0 throughout; 20 video analytics entries are
            // expected.
            int credit = twist(roulette);
            assertEquals(prizeOfStop(roulette), credit);
            assertNull(roulette.getSupportFragmentManager().findFragmentByTag("ProgressDialog"));
        }
        assertEquals("Free spins: 0", text(roulette, R.id.roulette_activity_counter));
        assertEquals(0, TestSupport.settings().getCountSpin());
        assertEquals(20, TestSupport.logged("Analytics").split("Rullete \\{Rullete_twist=Rullete_twist_video}", -1).length - 1);
    }

    @Test
    public void watchAndTwistOfflineShowsTheInternetDialogAndWithoutVideoTheToast() {
        // Setting noFill on the three video provider classes leaves no video to show. Offline, a
        // twist credits nothing and shows the internet dialog; online, it credits nothing, toasts
        // video_content_error_toast and leaves the twist button enabled.
        com.adcolony.sdk.b_2.noFill = true;
        com.applovin.adview.AppLovinIncentivizedInterstitial.noFill = true;
        com.appnext.ads.fullscreen.RewardedVideo.noFill = true;
        RouletteActivity roulette = openWithNoSpins();
        TestSupport.setOnline(false);
        assertEquals(0, twist(roulette));
        assertNotNull(roulette.getSupportFragmentManager().findFragmentByTag("internet"));

        TestSupport.setOnline(true);
        assertEquals(0, twist(roulette));
        assertEquals(roulette.getString(R.string.video_content_error_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(roulette.findViewById(R.id.roulette_activity_twist).isEnabled());
    }
}
