/*
 * Dagger-generated injector for StartActivity. The constructor wires providers for feature flags,
 * an account repository and an Availability from the given components, and feeds them to a
 * RegistrationViewModelFactory. It registers that factory under RegistrationViewModel.class in a
 * one-entry map and wraps a ViewModelFactory over the map in DoubleCheck. inject then fills the
 * activity's fields with that factory, with routers and a tracker taken from appComponent, and
 * with a new androidx.camera.core.i_2 instance.
 */
package start.di;

import app.account.AccountComponent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

import app.navigation4.Navigable;

import app.lookup2.Availability;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import app.features4.FeatureFlags;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import photocheck.feature.RegistrationViewModelFactory;

import app.navigation3.RegistrationViewModel;

import account.AccountRepository;

import ru.zennomex.driver.feature.start.StartActivity;

import app.viewmodel2.ViewModelFactory;

public final class ActivityInjectorImpl implements ActivityInjector {
  public Provider<FeatureFlags> configProvider;

  public final AppComponent appComponent;

  public Provider<AccountRepository> profileProvider;

  public Provider<Availability> settingsProvider;

  public Provider<RegistrationViewModel> presenterProvider;

  /**
   * DoubleCheck makes the first get build the ViewModelFactory; every later get, across inject
   * calls, returns that same instance.
   */
  public Provider<Factory> viewModelFactory;

  /**
   * Only RegistrationViewModel is registered, so any other ViewModel class finds no entry in this
   * map.
   */
  public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMap;

  public ActivityInjectorImpl(
      AppComponent appComponent,
      AccountComponent parentComponent,
      Navigable navigable,
      ActivityModule activityModule
  ) {
    this.appComponent = appComponent;
    this.settingsProvider = new SettingsProvider(navigable);
    this.profileProvider = new ProfileProvider(parentComponent);
    this.configProvider = new ConfigProvider(appComponent);
    // The three providers above must exist before this factory takes them. The raw-type casts
    // bridge the generic types and are not checked at runtime.
    this.presenterProvider = (Provider<RegistrationViewModel>) (Provider) new RegistrationViewModelFactory(
        settingsProvider, profileProvider, configProvider, 14);
    // The map holds the provider rather than a view model, so one is built only when get is called
    // on it.
    this.viewModelProviderMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
        .put(
            RegistrationViewModel.class,
            (Provider) presenterProvider)
        .build();
    this.viewModelFactory = DoubleCheck.provider(new ViewModelFactory(viewModelProviderMap));
  }

  @Override
  public void inject(StartActivity startActivity) {
    startActivity.viewModelFactory = viewModelFactory.get();
    // Each requireNonNull throws NullPointerException with this message if appComponent returns
    // null, which stops injection with the earlier fields already set.
    startActivity.toAuthScreenRouter = Objects.requireNonNull(
        appComponent.getIntentReceiver(), "Cannot return null from a non-@Nullable component method");
    startActivity.fromRouter = Objects.requireNonNull(
        appComponent.getNavigatorLauncher(), "Cannot return null from a non-@Nullable component method");
    startActivity.driverProfilesRouter = Objects.requireNonNull(
        appComponent.getDriverProfilesRouter(), "Cannot return null from a non-@Nullable component method");
    startActivity.startMainActivityRouter = Objects.requireNonNull(
        appComponent.getScreenNavigator(), "Cannot return null from a non-@Nullable component method");
    startActivity.registerPolicyRouter = Objects.requireNonNull(
        appComponent.getIntentLauncher(), "Cannot return null from a non-@Nullable component method");
    // Built new on each inject call rather than taken from a component.
    startActivity.deeplinkBundleExtractor = new androidx.camera.core.i_2(17);
    startActivity.analytics = Objects.requireNonNull(
        appComponent.getTracker(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class ProfileProvider implements Provider<AccountRepository> {
    public final AccountComponent source;

    public ProfileProvider(AccountComponent source) {
      this.source = source;
    }

    @Override
    public AccountRepository get() {
      // Not cached: each get queries the parent component again and returns whatever
      // getDependencies gives at that moment.
      return Objects.requireNonNull(
          source.getDependencies(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class SettingsProvider implements Provider<Availability> {
    public final Navigable source;

    public SettingsProvider(Navigable source) {
      this.source = source;
    }

    @Override
    public Availability get() {
      return Objects.requireNonNull(
          source.getRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class ConfigProvider implements Provider<FeatureFlags> {
    public final AppComponent component;

    public ConfigProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FeatureFlags get() {
      return Objects.requireNonNull(
          component.getFeatureFlags(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
