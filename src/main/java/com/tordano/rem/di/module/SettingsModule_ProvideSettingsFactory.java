/*
 * Adapts SettingsModule.provideSettings to Factory. Each get fetches a Context, builds a new
 * SettingsStore and rejects a null result. The SettingsStore constructor reports and resets the
 * click counters on every construction after the first, so each extra get repeats that work.
 */
package com.tordano.rem.di.module;

import android.content.Context;

import com.tordano.rem.prefs.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideSettingsFactory implements Factory<SettingsStore> {
  private final SettingsModule module;
  private final Provider<Context> contextProvider;

  public SettingsModule_ProvideSettingsFactory(
      SettingsModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<SettingsStore> create(
      SettingsModule module, Provider<Context> contextProvider) {
    return new SettingsModule_ProvideSettingsFactory(module, contextProvider);
  }

  @Override
  public SettingsStore get() {
    return Preconditions.checkNotNull(
        module.provideSettings(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
