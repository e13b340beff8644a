/*
 * Performs field injection for PayActivity. The base-class step through
 * BaseActivityMembersInjector.injectAccount runs first. Then the notifier, adManager and userPrefs
 * fields are each set from their own provider. The constructor takes settings, alarm scheduler,
 * then offerwall manager, which is a different order from MainActivity's injector, so callers of
 * create must match this order.
 */
package com.tordano.rem.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.tordano.rem.manager.OfferwallManager;
import com.tordano.rem.notification.AlarmScheduler;
import com.tordano.rem.prefs.SettingsStore;
import com.tordano.rem.ui.activities.base.BaseActivityMembersInjector;

/**
 * Injects preferences, the alarm scheduler and the OfferwallManager, which is stored as
 * adManager, into PayActivity.
 */
public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
  private final Provider<SettingsStore> preferencesProvider;

  private final Provider<AlarmScheduler> notificationProvider;

  private final Provider<OfferwallManager> adManagerProvider;

  public PayActivity_MembersInjector(Provider<SettingsStore> preferencesProvider,
      Provider<AlarmScheduler> notificationProvider,
      Provider<OfferwallManager> adManagerProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
    assert adManagerProvider != null;
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<PayActivity> create(Provider<SettingsStore> preferencesProvider,
      Provider<AlarmScheduler> notificationProvider,
      Provider<OfferwallManager> adManagerProvider) {
      return new PayActivity_MembersInjector(preferencesProvider, notificationProvider, adManagerProvider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    // A null target is rejected before any provider is consulted, so no get call runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectAccount(instance, preferencesProvider);
    instance.notifier = notificationProvider.get();
    instance.adManager = adManagerProvider.get();
    instance.userPrefs = preferencesProvider.get();
  }
}
