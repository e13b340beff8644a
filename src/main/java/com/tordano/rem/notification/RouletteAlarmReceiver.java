/*
 * Alarm broadcast receiver for the roulette timer. It grants a free spin when none is stored. If
 * reminders are enabled, it also posts a notification whose tap opens MainActivity with the
 * roulette extra set. It reads the settings through App's static component, so App.onCreate must
 * have built that component first.
 */
package com.tordano.rem.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.tordano.rem.R;
import com.tordano.rem.prefs.SettingsStore;
import com.tordano.rem.ui.App;
import com.tordano.rem.ui.activities.MainActivity;

/**
 * When the roulette's wait ends: one free spin, and a reminder that opens the roulette by way of
 * MainActivity, which attaches the ad wrappers first.
 */
public class RouletteAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SettingsStore settings = App.getComponent().settings();
        // The roulette's countdown, if it was showing, has stored the spin already.
        if (settings.getCountSpin() == 0) settings.incrementCountSpin();
        // The spin is credited before this check, so disabled reminders still get the spin.
        if (!settings.isNotificationEnabled()) return;

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O on; creating an existing channel again
        // has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("roulette", "Roulette",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so repeated reminders
        // open the same screen.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class)
                .putExtra(MainActivity.EXTRA_ROULETTE, true), PendingIntent.FLAG_UPDATE_CURRENT);
        // The fixed id 1 means a new reminder replaces one not yet read, and auto-cancel removes
        // it once it is tapped.
        manager.notify(1, new NotificationCompat.Builder(context, "roulette")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Your free spin is ready. Come and twist the roulette!")
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
