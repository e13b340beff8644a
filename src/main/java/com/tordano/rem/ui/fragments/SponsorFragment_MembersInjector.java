/*
 * Fills SponsorFragment's offerManager and preferences from two providers given at construction,
 * with one get() per field on each injectMembers call.
 */
package com.tordano.rem.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.tordano.rem.manager.OfferwallManager;
import com.tordano.rem.prefs.SettingsStore;

public final class SponsorFragment_MembersInjector implements MembersInjector<SponsorFragment> {
  private final Provider<OfferwallManager> offerManagerProvider;

  private final Provider<SettingsStore> preferencesProvider;

  public SponsorFragment_MembersInjector(Provider<OfferwallManager> offerManagerProvider,
      Provider<SettingsStore> preferencesProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert offerManagerProvider != null;
    this.offerManagerProvider = offerManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SponsorFragment> create(Provider<OfferwallManager> offerManagerProvider,
      Provider<SettingsStore> preferencesProvider) {
    return new SponsorFragment_MembersInjector(offerManagerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SponsorFragment instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.offerManager = offerManagerProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
