/*
 * Implements the component in Dagger's generated shape. build checks the modules and passes them
 * to the constructor. initialize then wraps each module factory in a DoubleCheck provider, so each
 * binding is created once on first use. It also builds one MembersInjector per target from those
 * providers. Each inject method just delegates to its injector, so all targets share the same
 * singleton instances.
 */
package com.tordano.rem.di;

import android.content.Context;

import com.tordano.rem.di.module.ContextModule;
import com.tordano.rem.di.module.ContextModule_ContextFactory;
import com.tordano.rem.di.module.ManagerModule;
import com.tordano.rem.di.module.ManagerModule_ProvideOfferwallManagerFactory;
import com.tordano.rem.di.module.NotificationModule;
import com.tordano.rem.di.module.NotificationModule_ProvideNotificationHelperFactory;
import com.tordano.rem.di.module.SettingsModule;
import com.tordano.rem.di.module.SettingsModule_ProvideSettingsFactory;
import com.tordano.rem.manager.OfferwallManager;
import com.tordano.rem.notification.AlarmScheduler;
import com.tordano.rem.prefs.SettingsStore;
import com.tordano.rem.ui.activities.AuthActivity;
import com.tordano.rem.ui.activities.AuthActivity_MembersInjector;
import com.tordano.rem.ui.activities.MainActivity;
import com.tordano.rem.ui.activities.MainActivity_MembersInjector;
import com.tordano.rem.ui.activities.PayActivity;
import com.tordano.rem.ui.activities.PayActivity_MembersInjector;
import com.tordano.rem.ui.activities.RouletteActivity;
import com.tordano.rem.ui.activities.RouletteActivity_MembersInjector;
import com.tordano.rem.ui.dialogs.DiscountDialog;
import com.tordano.rem.ui.dialogs.DiscountDialog_MembersInjector;
import com.tordano.rem.ui.dialogs.PayDialog;
import com.tordano.rem.ui.dialogs.PayDialog_MembersInjector;
import com.tordano.rem.ui.dialogs.RewardDialog;
import com.tordano.rem.ui.dialogs.RewardDialog_MembersInjector;
import com.tordano.rem.ui.fragments.ProfileFragment;
import com.tordano.rem.ui.fragments.ProfileFragment_MembersInjector;
import com.tordano.rem.ui.fragments.SponsorFragment;
import com.tordano.rem.ui.fragments.SponsorFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The component in the form Dagger generates: one DoubleCheck provider per @Singleton binding and
 * one MembersInjector per injected class.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wrapped in DoubleCheck, each provider returns the same instance on every get for the life of
   * this component.
   */
  private Provider<Context> contextProvider;

  private Provider<SettingsStore> provideSettingsProvider;

  private Provider<OfferwallManager> provideOfferwallManagerProvider;

  private Provider<AlarmScheduler> provideNotificationHelperProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<PayActivity> payActivityMembersInjector;

  private MembersInjector<RouletteActivity> rouletteActivityMembersInjector;

  private MembersInjector<AuthActivity> authActivityMembersInjector;

  private MembersInjector<SponsorFragment> sponsorFragmentMembersInjector;

  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

  private MembersInjector<RewardDialog> rewardDialogMembersInjector;

  private MembersInjector<PayDialog> payDialogMembersInjector;

  private MembersInjector<DiscountDialog> discountDialogMembersInjector;

  private DaggerAppComponent(Builder builder) {
    // The assert is checked only when assertions are enabled; otherwise a null builder fails
    // inside initialize.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is required: the context provider must exist before the settings and manager
   * providers that take it, and settings before the AlarmScheduler provider. Injectors hold
   * providers, not instances, so nothing is constructed until the first injection or settings
   * call.
   */
  private void initialize(final Builder builder) {
    this.contextProvider = DoubleCheck.provider(ContextModule_ContextFactory.create(builder.contextModule));
    this.provideSettingsProvider = DoubleCheck.provider(
        SettingsModule_ProvideSettingsFactory.create(builder.settingsModule, contextProvider));
    this.provideOfferwallManagerProvider = DoubleCheck.provider(
        ManagerModule_ProvideOfferwallManagerFactory.create(builder.managerModule, contextProvider));
    this.provideNotificationHelperProvider = DoubleCheck.provider(
        NotificationModule_ProvideNotificationHelperFactory.create(builder.notificationModule, provideSettingsProvider));
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(
        provideSettingsProvider, provideOfferwallManagerProvider, provideNotificationHelperProvider);
    this.payActivityMembersInjector = PayActivity_MembersInjector.create(
        provideSettingsProvider, provideNotificationHelperProvider, provideOfferwallManagerProvider);
    this.rouletteActivityMembersInjector = RouletteActivity_MembersInjector.create(
        provideSettingsProvider, provideOfferwallManagerProvider, provideNotificationHelperProvider);
    this.authActivityMembersInjector = AuthActivity_MembersInjector.create(provideSettingsProvider);
    this.sponsorFragmentMembersInjector = SponsorFragment_MembersInjector.create(
        provideOfferwallManagerProvider, provideSettingsProvider);
    this.profileFragmentMembersInjector = ProfileFragment_MembersInjector.create(
        provideOfferwallManagerProvider, provideNotificationHelperProvider, provideSettingsProvider);
    this.rewardDialogMembersInjector = RewardDialog_MembersInjector.create(provideOfferwallManagerProvider);
    this.payDialogMembersInjector = PayDialog_MembersInjector.create(provideSettingsProvider);
    this.discountDialogMembersInjector = DiscountDialog_MembersInjector.create(provideSettingsProvider);
  }

  @Override
  public SettingsStore settings() {
    // Returns the same SettingsStore on every call, created on first request from the context
    // module.
    return provideSettingsProvider.get();
  }

  @Override
  public void inject(MainActivity activity) {
    // Fills the activity's @Inject fields from the shared providers; calling it again assigns the
    // same singleton instances again.
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PayActivity activity) {
    payActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RouletteActivity activity) {
    rouletteActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AuthActivity activity) {
    authActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SponsorFragment fragment) {
    sponsorFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProfileFragment fragment) {
    profileFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RewardDialog dialog) {
    rewardDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(PayDialog dialog) {
    payDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(DiscountDialog dialog) {
    discountDialogMembersInjector.injectMembers(dialog);
  }

  /**
   * Collects module instances; only the context module has no default, because the others have
   * no-argument constructors.
   */
  public static final class Builder {
    private ContextModule contextModule;

    private SettingsModule settingsModule;

    private ManagerModule managerModule;

    private NotificationModule notificationModule;

    private Builder() {
    }

    /**
     * Throws when no context module was given; any other module left unset is default-constructed
     * before the component is built.
     */
    public AppComponent build() {
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (managerModule == null) {
        this.managerModule = new ManagerModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Each setter returns this so calls can be chained, and a later call replaces an earlier
     * value.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = contextModule;
      return this;
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = settingsModule;
      return this;
    }

    public Builder managerModule(ManagerModule managerModule) {
      this.managerModule = managerModule;
      return this;
    }

    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = notificationModule;
      return this;
    }
  }
}
