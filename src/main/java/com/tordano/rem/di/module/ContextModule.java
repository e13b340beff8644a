/*
 * Supplies the Context given to its constructor as the singleton Context binding for the
 * dependency graph.
 */
package com.tordano.rem.di.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ContextModule {

    private Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Provides @Singleton
    Context provideContext() {
        return this.context;
    }
}
