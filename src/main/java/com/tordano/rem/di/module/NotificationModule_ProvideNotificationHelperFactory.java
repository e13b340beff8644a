/*
 * Adapts NotificationModule.provideNotificationHelper to Factory. Each get pulls a SettingsStore
 * from settingsProvider and hands it to the module. It then returns the new AlarmScheduler,
 * throwing a NullPointerException with the shown message if the module returned null. Nothing is
 * cached here, so every get constructs another AlarmScheduler.
 */
package com.tordano.rem.di.module;

import com.tordano.rem.notification.AlarmScheduler;
import com.tordano.rem.prefs.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvideNotificationHelperFactory
    implements Factory<AlarmScheduler> {
  private final NotificationModule module;
  private final Provider<SettingsStore> settingsProvider;

  public NotificationModule_ProvideNotificationHelperFactory(
      NotificationModule module, Provider<SettingsStore> settingsProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static Factory<AlarmScheduler> create(
      NotificationModule module, Provider<SettingsStore> settingsProvider) {
    return new NotificationModule_ProvideNotificationHelperFactory(module, settingsProvider);
  }

  @Override
  public AlarmScheduler get() {
    return Preconditions.checkNotNull(
        module.provideNotificationHelper(settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
