package com.tordano.rem.notification;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.tordano.rem.TestSupport;
import com.tordano.rem.ui.activities.RouletteActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouletteAlarmReceiverTest {

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /** Schedules the reminder as the last free spin does and lets its alarm go off. */
    private static void fireReminder(Application app) {
        TestSupport.settings().setTimerTime(System.currentTimeMillis() + 10800000L);
        new AlarmScheduler(TestSupport.settings()).scheduleRouletteNotification(app);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        TestSupport.idle();
    }

    @Test
    public void reminderGrantsASpinAndNotifiesOnlyWhenEnabled() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        fireReminder(app);
        assertEquals(4, TestSupport.settings().getCountSpin());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(RouletteActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        manager.cancelAll();
        TestSupport.settings().setNotificationEnabled(false);
        fireReminder(app);
        assertEquals(5, TestSupport.settings().getCountSpin());
        assertEquals(0, shadowOf(manager).size());
    }
}
