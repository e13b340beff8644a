/*
 * Follows the roulette reminder from the alarm to the spin. fireReminder stores a timer three
 * hours ahead, schedules the alarm through AlarmScheduler and fires it at once. The test checks
 * that a spin was granted and a notification posted, opens the notification's intent as a fresh
 * process would, spins, and checks the result. A second round with notifications off checks that
 * the spin is still granted but nothing is posted.
 */
package com.tordano.rem.notification;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.tordano.rem.R;
import com.tordano.rem.TestSupport;
import com.tordano.rem.ui.activities.MainActivity;
import com.tordano.rem.ui.activities.RouletteActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouletteAlarmReceiverTest {

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /** Schedules the reminder as the last free spin does and lets its alarm go off. */
    private static void fireReminder(Application app) {
        // 10800000 ms is three hours; the alarm is fired directly below, so that time never passes
        // in the test.
        TestSupport.settings().setTimerTime(System.currentTimeMillis() + 10800000L);
        new AlarmScheduler(TestSupport.settings()).scheduleRouletteNotification(app);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Fires the earliest scheduled alarm's PendingIntent, and idle then lets the queued
        // broadcast reach its receiver.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        TestSupport.idle();
    }

    /** Starts the activity that an intent names, built from that intent, as Android does. */
    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        // Unchecked cast: the intent's component is assumed to name an Activity subclass.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    @Test
    public void reminderGrantsASpinAndNotifiesOnlyWhenEnabled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Three spins are used up before the alarm, and after it the count must be exactly 1.
        for (int i = 0; i < 3; i++) TestSupport.settings().decrementCountSpin();
        fireReminder(app);
        assertEquals(1, TestSupport.settings().getCountSpin());
        // get(0) assumes the reminder posted at least one notification; if it posted none, this
        // throws.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);

        // The app's process is new: the tap opens the main screen, which opens the roulette.
        ActivityController<? extends Activity> main = start(shadowOf(notification.contentIntent).getSavedIntent());
        assertEquals(MainActivity.class, main.get().getClass());
        // Robolectric records the main screen's start request instead of performing it, so the
        // roulette is started by hand from that intent.
        Activity roulette = start(shadowOf(main.get()).getNextStartedActivity()).get();
        assertEquals(RouletteActivity.class, roulette.getClass());
        assertEquals("Free spins: 1", ((TextView) roulette.findViewById(R.id.roulette_activity_counter)).getText().toString());
        // The click starts the spin, and 3.5 simulated seconds let its delayed work finish before
        // the count and balance are read.
        roulette.findViewById(R.id.roulette_activity_twist).performClick();
        TestSupport.idleFor(3500);
        assertEquals(0, TestSupport.settings().getCountSpin());
        // Any of 5, 10 or 15 passes, because the test does not fix which prize the spin lands on.
        assertTrue(Arrays.asList(5, 10, 15).contains(TestSupport.settings().getBalance()));
        // Recreated (a rotation), the main screen does not open the roulette again.
        assertNull(shadowOf(main.recreate().get()).getNextStartedActivity());

        // Clearing all notifications first lets the size check below count only what the second
        // alarm posts.
        manager.cancelAll();
        // With notifications off, the second alarm still grants a spin: the count goes from 0 back
        // to 1, while the notification count stays 0.
        TestSupport.settings().setNotificationEnabled(false);
        fireReminder(app);
        assertEquals(1, TestSupport.settings().getCountSpin());
        assertEquals(0, shadowOf(manager).size());
    }
}
