/*
 * Sets the injected prefs field of an AuthActivity from a SettingsStore provider. create builds
 * the injector, and each injectMembers call reads the provider again for the assignment.
 */
package com.tordano.rem.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.tordano.rem.prefs.SettingsStore;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<SettingsStore> preferencesProvider;

  public AuthActivity_MembersInjector(Provider<SettingsStore> preferencesProvider) {
    // This check runs only when assertions are enabled. Otherwise a null provider shows up later,
    // when injectMembers calls get on it.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AuthActivity> create(Provider<SettingsStore> preferencesProvider) {
      return new AuthActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = preferencesProvider.get();
  }
}
