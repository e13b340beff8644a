/*
 * Fills RouletteActivity's injected fields from three providers held since construction.
 * injectMembers first sets the inherited account field through BaseActivityMembersInjector, then
 * the activity's own adManager, preferences and notificationScheduler, each from its own get()
 * call.
 */
package com.tordano.rem.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.tordano.rem.manager.OfferwallManager;
import com.tordano.rem.notification.AlarmScheduler;
import com.tordano.rem.prefs.SettingsStore;
import com.tordano.rem.ui.activities.base.BaseActivityMembersInjector;

public final class RouletteActivity_MembersInjector implements MembersInjector<RouletteActivity> {
  private final Provider<SettingsStore> preferencesProvider;

  private final Provider<OfferwallManager> adManagerProvider;

  private final Provider<AlarmScheduler> notificationProvider;

  public RouletteActivity_MembersInjector(Provider<SettingsStore> preferencesProvider,
      Provider<OfferwallManager> adManagerProvider,
      Provider<AlarmScheduler> notificationProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // with a NullPointerException in injectMembers.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert adManagerProvider != null;
    this.adManagerProvider = adManagerProvider;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
  }

  public static MembersInjector<RouletteActivity> create(Provider<SettingsStore> preferencesProvider,
      Provider<OfferwallManager> adManagerProvider,
      Provider<AlarmScheduler> notificationProvider) {
      return new RouletteActivity_MembersInjector(preferencesProvider, adManagerProvider, notificationProvider);
  }

  @Override
  public void injectMembers(RouletteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The SettingsStore provider feeds both account and preferences; whether the two get() calls
    // return one instance depends on how the provider is scoped.
    BaseActivityMembersInjector.injectAccount(instance, preferencesProvider);
    instance.adManager = adManagerProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.notificationScheduler = notificationProvider.get();
  }
}
