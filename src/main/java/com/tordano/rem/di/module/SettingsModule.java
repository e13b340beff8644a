/*
 * Binds SettingsStore as a singleton built from the graph's Context.
 */
package com.tordano.rem.di.module;

import android.content.Context;

import com.tordano.rem.prefs.SettingsStore;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SettingsModule {

    @Provides @Singleton
    SettingsStore provideSettings(Context context) {
        return new SettingsStore(context);
    }
}
