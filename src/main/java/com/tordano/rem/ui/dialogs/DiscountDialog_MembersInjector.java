/*
 * Supplies DiscountDialog's account field with a SettingsStore taken from the provider given to
 * create or the constructor. injectMembers must run on a live dialog before that field is read.
 */
package com.tordano.rem.ui.dialogs;

import com.tordano.rem.prefs.SettingsStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscountDialog_MembersInjector
    implements MembersInjector<DiscountDialog> {
  private final Provider<SettingsStore> preferencesProvider;

  public DiscountDialog_MembersInjector(Provider<SettingsStore> preferencesProvider) {
    // This check runs only when Java assertions are enabled. Otherwise a null provider shows up
    // later, at the get call.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DiscountDialog> create(
      Provider<SettingsStore> preferencesProvider) {
    return new DiscountDialog_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(DiscountDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.account = preferencesProvider.get();
  }
}
