/*
 * Sets a wake-up alarm at the time stored in the settings as the timer time; when it fires,
 * RouletteAlarmReceiver runs. The notification switch is only stored here, and the receiver reads
 * it when the alarm goes off.
 */
package com.tordano.rem.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.tordano.rem.prefs.SettingsStore;

/**
 * Schedules the reminder for the roulette's next free spin at the stored timer time.
 */
public class AlarmScheduler {

    private final SettingsStore settings;

    public AlarmScheduler(SettingsStore settings) {
        this.settings = settings;
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT always yields the same PendingIntent, so each call
     * replaces the previous alarm instead of adding another. RTC_WAKEUP takes a wall-clock time in
     * milliseconds and wakes the device.
     */
    public void scheduleRouletteNotification(Context context) {
        PendingIntent intent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, RouletteAlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, settings.getTimerTime(), intent);
    }

    /**
     * Only stores the flag; already scheduled alarms still fire, and the receiver checks the flag.
     */
    public void setEnabled(boolean enabled) {
        settings.setNotificationEnabled(enabled);
    }
}
