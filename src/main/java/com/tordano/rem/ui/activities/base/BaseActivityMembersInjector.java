/*
 * Sets BaseActivity's package-private account field for subclass injectors in other packages,
 * which cannot reach the field, with one get() call.
 */
package com.tordano.rem.ui.activities.base;

import javax.inject.Provider;

import com.tordano.rem.prefs.SettingsStore;

/**
 * Injects BaseActivity's own field; the injectors of its subclasses call it first.
 */
public final class BaseActivityMembersInjector {

  public static void injectAccount(BaseActivity instance, Provider<SettingsStore> accountProvider) {
    instance.account = accountProvider.get();
  }
}
