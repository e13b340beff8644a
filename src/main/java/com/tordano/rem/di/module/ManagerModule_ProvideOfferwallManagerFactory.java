/*
 * Adapts ManagerModule.provideOfferwallManager to Factory. Each get fetches a Context from
 * contextProvider, passes it to the module and rejects a null result with a NullPointerException.
 * This class keeps no instance, and the module always calls new, so every get builds a fresh
 * manager with all of its ad wrappers.
 */
package com.tordano.rem.di.module;

import android.content.Context;

import com.tordano.rem.manager.OfferwallManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideOfferwallManagerFactory implements Factory<OfferwallManager> {
  private final ManagerModule module;
  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideOfferwallManagerFactory(
      ManagerModule module, Provider<Context> contextProvider) {
    // Both asserts check only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<OfferwallManager> create(
      ManagerModule module, Provider<Context> contextProvider) {
    return new ManagerModule_ProvideOfferwallManagerFactory(module, contextProvider);
  }

  @Override
  public OfferwallManager get() {
    return Preconditions.checkNotNull(
        module.provideOfferwallManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
