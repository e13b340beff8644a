/*
 * Application subclass that builds the Dagger component in onCreate and exposes it statically, so
 * activities, fragments, dialogs and the alarm receiver all share one set of singletons.
 */
package com.tordano.rem.ui;

import android.app.Application;

import com.tordano.rem.di.AppComponent;
import com.tordano.rem.di.DaggerAppComponent;
import com.tordano.rem.di.module.ContextModule;
import com.tordano.rem.di.module.ManagerModule;
import com.tordano.rem.di.module.NotificationModule;
import com.tordano.rem.di.module.SettingsModule;

/**
 * Builds the one component that every screen injects itself from.
 */
public class App extends Application {

    /**
     * Null until onCreate runs; every caller of getComponent depends on the application having
     * been created first.
     */
    private static AppComponent component;

    public static AppComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerAppComponent.builder()
                .contextModule(new ContextModule(this))
                .settingsModule(new SettingsModule())
                .managerModule(new ManagerModule())
                .notificationModule(new NotificationModule())
                .build();
    }
}
