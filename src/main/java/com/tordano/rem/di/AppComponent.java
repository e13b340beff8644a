/*
 * Dagger component interface over the context, settings, manager and notification modules; it
 * lists every activity, fragment and dialog whose @Inject fields it can fill, and the singleton
 * scope means each binding is created once per component.
 */
package com.tordano.rem.di;

import com.tordano.rem.di.module.ContextModule;
import com.tordano.rem.di.module.ManagerModule;
import com.tordano.rem.di.module.NotificationModule;
import com.tordano.rem.di.module.SettingsModule;
import com.tordano.rem.prefs.SettingsStore;
import com.tordano.rem.ui.activities.AuthActivity;
import com.tordano.rem.ui.activities.MainActivity;
import com.tordano.rem.ui.activities.PayActivity;
import com.tordano.rem.ui.activities.RouletteActivity;
import com.tordano.rem.ui.dialogs.DiscountDialog;
import com.tordano.rem.ui.dialogs.PayDialog;
import com.tordano.rem.ui.dialogs.RewardDialog;
import com.tordano.rem.ui.fragments.ProfileFragment;
import com.tordano.rem.ui.fragments.SponsorFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ContextModule.class, SettingsModule.class, ManagerModule.class, NotificationModule.class})
public interface AppComponent {

    // Returns the shared settings to code that cannot be injected, such as the roulette alarm
    // receiver.
    SettingsStore settings();

    void inject(MainActivity activity);

    void inject(PayActivity activity);

    void inject(RouletteActivity activity);

    void inject(AuthActivity activity);

    void inject(SponsorFragment fragment);

    void inject(ProfileFragment fragment);

    void inject(RewardDialog dialog);

    void inject(PayDialog dialog);

    void inject(DiscountDialog dialog);
}
