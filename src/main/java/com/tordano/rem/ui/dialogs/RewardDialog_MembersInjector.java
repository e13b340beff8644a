/*
 * Hands RewardDialog its OfferwallManager. create wraps the provider, and injectMembers copies one
 * provider result into the dialog's offerManager field.
 */
package com.tordano.rem.ui.dialogs;

import com.tordano.rem.manager.OfferwallManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardDialog_MembersInjector implements MembersInjector<RewardDialog> {
  private final Provider<OfferwallManager> offerManagerProvider;

  public RewardDialog_MembersInjector(Provider<OfferwallManager> offerManagerProvider) {
    assert offerManagerProvider != null;
    this.offerManagerProvider = offerManagerProvider;
  }

  public static MembersInjector<RewardDialog> create(
      Provider<OfferwallManager> offerManagerProvider) {
    return new RewardDialog_MembersInjector(offerManagerProvider);
  }

  @Override
  public void injectMembers(RewardDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is read at injection time, not at construction, so the injector can be built
    // before any manager instance is requested.
    instance.offerManager = offerManagerProvider.get();
  }
}
