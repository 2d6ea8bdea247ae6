/*
 * Dagger factory for WebPresenter that holds one Provider per dependency. get builds a presenter
 * through newInstance from seven of the providers, then sets the responseManager field from the
 * eighth, because that value is injected as a member, not through the constructor. create only
 * wraps the constructor, and newInstance calls the WebPresenter constructor directly.
 */
package ru.zennomex.driver.screen.web;

import dagger.internal.Factory;
import app.features4.FeatureFlags;
import javax.inject.Provider;
import app.prefs.KeyValueStorage;
import app.zennerex.ZenneRexSource;
import schedulers.SchedulerProvider;
import driver.session.DriverSessionManager;
import driver.session.ResponseHandler;
import app.factory2.DriverSettings;
import ru.zennomex.driver.webview.domain.SetWebViewCookiesUseCase;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<DriverSessionManager> driverInfoManagerProvider;

  private final Provider<DriverSettings> driverProvider;

  private final Provider<KeyValueStorage> preferencesProvider;

  private final Provider<ZenneRexSource> zenneRexUseCaseProvider;

  private final Provider<SetWebViewCookiesUseCase> setWebViewCookiesUseCaseProvider;

  private final Provider<FeatureFlags> featuresProvider;

  /**
   * Never passed to the constructor; get assigns its value to the presenter's responseManager
   * field after construction.
   */
  private final Provider<ResponseHandler> responseManagerProvider;

  public WebPresenter_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<DriverSessionManager> driverInfoManagerProvider,
      Provider<DriverSettings> driverProvider, Provider<KeyValueStorage> preferencesProvider,
      Provider<ZenneRexSource> zenneRexUseCaseProvider,
      Provider<SetWebViewCookiesUseCase> setWebViewCookiesUseCaseProvider,
      Provider<FeatureFlags> featuresProvider, Provider<ResponseHandler> responseManagerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.driverInfoManagerProvider = driverInfoManagerProvider;
    this.driverProvider = driverProvider;
    this.preferencesProvider = preferencesProvider;
    this.zenneRexUseCaseProvider = zenneRexUseCaseProvider;
    this.setWebViewCookiesUseCaseProvider = setWebViewCookiesUseCaseProvider;
    this.featuresProvider = featuresProvider;
    this.responseManagerProvider = responseManagerProvider;
  }

  @Override
  public WebPresenter get() {
    // Every call asks each provider again, so whether dependencies are shared between presenters
    // depends on how those providers are scoped.
    WebPresenter instance = newInstance(schedulerProvider.get(), driverInfoManagerProvider.get(), driverProvider.get(), preferencesProvider.get(), zenneRexUseCaseProvider.get(), setWebViewCookiesUseCaseProvider.get(), featuresProvider.get());
    // Does the same step as WebPresenter_MembersInjector.injectMembers, and it can only happen
    // after construction.
    instance.responseManager = responseManagerProvider.get();
    return instance;
  }

  public static WebPresenter_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<DriverSessionManager> driverInfoManagerProvider,
      Provider<DriverSettings> driverProvider, Provider<KeyValueStorage> preferencesProvider,
      Provider<ZenneRexSource> zenneRexUseCaseProvider,
      Provider<SetWebViewCookiesUseCase> setWebViewCookiesUseCaseProvider,
      Provider<FeatureFlags> featuresProvider, Provider<ResponseHandler> responseManagerProvider) {
    return new WebPresenter_Factory(schedulerProvider, driverInfoManagerProvider, driverProvider, preferencesProvider, zenneRexUseCaseProvider, setWebViewCookiesUseCaseProvider, featuresProvider, responseManagerProvider);
  }

  /**
   * Does not set responseManager; a caller using this directly has to inject that field
   * separately.
   */
  public static WebPresenter newInstance(SchedulerProvider schedulerProvider,
      DriverSessionManager driverInfoManager, DriverSettings driver,
      KeyValueStorage preferences, ZenneRexSource zenneRexUseCase,
      SetWebViewCookiesUseCase setWebViewCookiesUseCase, FeatureFlags features) {
    return new WebPresenter(schedulerProvider, driverInfoManager, driver, preferences, zenneRexUseCase, setWebViewCookiesUseCase, features);
  }
}
