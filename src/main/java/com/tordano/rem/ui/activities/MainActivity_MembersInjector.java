/*
 * Injects a MainActivity in two stages. First come the fields its base class declares, through
 * BaseActivityMembersInjector.injectAccount with the settings provider. Then come the activity's
 * own ad manager, settings and alarm scheduler fields. The three providers are fixed at
 * construction and are read again on every injectMembers call.
 */
package com.tordano.rem.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.tordano.rem.manager.OfferwallManager;
import com.tordano.rem.notification.AlarmScheduler;
import com.tordano.rem.prefs.SettingsStore;
import com.tordano.rem.ui.activities.base.BaseActivityMembersInjector;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SettingsStore> preferencesProvider;

  private final Provider<OfferwallManager> adManagerProvider;

  private final Provider<AlarmScheduler> notificationProvider;

  public MainActivity_MembersInjector(Provider<SettingsStore> preferencesProvider,
      Provider<OfferwallManager> adManagerProvider,
      Provider<AlarmScheduler> notificationProvider) {
    // These asserts run only with assertions enabled. In a normal build, a null provider is caught
    // only when injectMembers calls get on it.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert adManagerProvider != null;
    this.adManagerProvider = adManagerProvider;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<SettingsStore> preferencesProvider,
      Provider<OfferwallManager> adManagerProvider,
      Provider<AlarmScheduler> notificationProvider) {
      return new MainActivity_MembersInjector(preferencesProvider, adManagerProvider, notificationProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The settings provider is passed on as a provider, not an instance, so the base step calls
    // get itself. Whether it and the prefs field below share one SettingsStore depends on that
    // provider's scope.
    BaseActivityMembersInjector.injectAccount(instance, preferencesProvider);
    instance.appManager = adManagerProvider.get();
    instance.prefs = preferencesProvider.get();
    instance.alarmScheduler = notificationProvider.get();
  }
}
