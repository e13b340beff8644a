/*
 * Adapts ContextModule to the Factory interface. Each get asks the module for its stored Context,
 * and a null result fails with a NullPointerException carrying the shown message.
 */
package com.tordano.rem.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ContextFactory implements Factory<Context> {
    private final ContextModule module;

    public ContextModule_ContextFactory(ContextModule module) {
        // The assert only checks when JVM assertions are enabled; otherwise a null module fails
        // later, inside get.
        assert module != null;
        this.module = module;
    }

    public static Factory<Context> create(ContextModule module) {
        return new ContextModule_ContextFactory(module);
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(
            module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
