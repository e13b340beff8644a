/*
 * Binds AlarmScheduler as a singleton, constructed from the graph's SettingsStore.
 */
package com.tordano.rem.di.module;

import com.tordano.rem.notification.AlarmScheduler;
import com.tordano.rem.prefs.SettingsStore;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class NotificationModule {

    @Provides @Singleton
    AlarmScheduler provideNotificationHelper(SettingsStore settings) {
        return new AlarmScheduler(settings);
    }
}
