/*
 * Fills ProfileFragment's offerManager, notificationHelper and preferences from three providers
 * given at construction, with one get() per field on each injectMembers call. There is no
 * base-class step here, unlike the activity injector.
 */
package com.tordano.rem.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.tordano.rem.manager.OfferwallManager;
import com.tordano.rem.notification.AlarmScheduler;
import com.tordano.rem.prefs.SettingsStore;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<OfferwallManager> offerManagerProvider;

  private final Provider<AlarmScheduler> notificationProvider;

  private final Provider<SettingsStore> preferencesProvider;

  public ProfileFragment_MembersInjector(Provider<OfferwallManager> offerManagerProvider,
      Provider<AlarmScheduler> notificationProvider,
      Provider<SettingsStore> preferencesProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails at its first get() in injectMembers.
    assert offerManagerProvider != null;
    this.offerManagerProvider = offerManagerProvider;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<OfferwallManager> offerManagerProvider,
      Provider<AlarmScheduler> notificationProvider,
      Provider<SettingsStore> preferencesProvider) {
    return new ProfileFragment_MembersInjector(offerManagerProvider, notificationProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // A null instance is rejected before any provider is called, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order each time, and each call gets fresh values from the providers.
    instance.offerManager = offerManagerProvider.get();
    instance.notificationHelper = notificationProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
