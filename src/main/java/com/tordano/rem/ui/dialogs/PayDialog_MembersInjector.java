/*
 * Fills PayDialog's account field from a SettingsStore provider. Each injectMembers call asks the
 * provider again, so which instance arrives depends on how it is bound.
 */
package com.tordano.rem.ui.dialogs;

import com.tordano.rem.prefs.SettingsStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayDialog_MembersInjector implements MembersInjector<PayDialog> {
  private final Provider<SettingsStore> preferencesProvider;

  public PayDialog_MembersInjector(Provider<SettingsStore> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PayDialog> create(Provider<SettingsStore> preferencesProvider) {
    return new PayDialog_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(PayDialog instance) {
    // A null dialog fails here with this message, rather than inside the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.account = preferencesProvider.get();
  }
}
