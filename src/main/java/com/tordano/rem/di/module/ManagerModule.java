/*
 * Binds OfferwallManager as a singleton, built from whatever Context the graph supplies.
 */
package com.tordano.rem.di.module;

import android.content.Context;

import com.tordano.rem.manager.OfferwallManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ManagerModule {

    @Provides @Singleton
    OfferwallManager provideOfferwallManager(Context context) {
        return new OfferwallManager(context);
    }
}
