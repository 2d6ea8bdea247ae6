/*
 * Dagger members injector that fills the fields of a WebFragment after the fragment has been
 * created. injectMembers takes one value from each provider and writes it straight into the
 * matching field through the static inject methods, which is why those fields cannot be private.
 * The AnalyticsJavascriptInterface is the exception: the fragment receives the Provider itself and
 * can ask it for an instance when it needs one. create() and the constructor take the same eight
 * providers in the same order.
 */
package ru.zennomex.driver.screen.web;

import com.google.gson.Gson;

import analytics4.Tracker;
import dagger.MembersInjector;
import app.factory2.DriverSettings;
import driver.contracts.ChangeRequestFactory;
import driver.session.DriverSessionManager;

import javax.inject.Provider;

public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
  private final Provider<WebContract.Presenter> presenterProvider;

  private final Provider<DriverSessionManager> driverInfoManagerProvider;

  private final Provider<DriverSettings> driverProvider;

  private final Provider<Tracker> analyticsProvider;

  private final Provider<AnalyticsJavascriptInterface> analyticsJavascriptInterfaceProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Supplies a plain String; Dagger tells it apart from other String bindings only by the
   * qualifier in the component, which does not appear here.
   */
  private final Provider<String> userAgentProvider;

  private final Provider<ChangeRequestFactory> requestPermissionWithFlowUseCaseProvider;

  public WebFragment_MembersInjector(Provider<WebContract.Presenter> presenterProvider,
      Provider<DriverSessionManager> driverInfoManagerProvider,
      Provider<DriverSettings> driverProvider, Provider<Tracker> analyticsProvider,
      Provider<AnalyticsJavascriptInterface> analyticsJavascriptInterfaceProvider,
      Provider<Gson> gsonProvider, Provider<String> userAgentProvider,
      Provider<ChangeRequestFactory> requestPermissionWithFlowUseCaseProvider) {
    this.presenterProvider = presenterProvider;
    this.driverInfoManagerProvider = driverInfoManagerProvider;
    this.driverProvider = driverProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsJavascriptInterfaceProvider = analyticsJavascriptInterfaceProvider;
    this.gsonProvider = gsonProvider;
    this.userAgentProvider = userAgentProvider;
    this.requestPermissionWithFlowUseCaseProvider = requestPermissionWithFlowUseCaseProvider;
  }

  public static MembersInjector<WebFragment> create(
      Provider<WebContract.Presenter> presenterProvider,
      Provider<DriverSessionManager> driverInfoManagerProvider,
      Provider<DriverSettings> driverProvider, Provider<Tracker> analyticsProvider,
      Provider<AnalyticsJavascriptInterface> analyticsJavascriptInterfaceProvider,
      Provider<Gson> gsonProvider, Provider<String> userAgentProvider,
      Provider<ChangeRequestFactory> requestPermissionWithFlowUseCaseProvider) {
    return new WebFragment_MembersInjector(presenterProvider, driverInfoManagerProvider, driverProvider, analyticsProvider, analyticsJavascriptInterfaceProvider, gsonProvider, userAgentProvider, requestPermissionWithFlowUseCaseProvider);
  }

  public static void injectPresenter(WebFragment instance, WebContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDriverInfoManager(WebFragment instance,
      DriverSessionManager driverInfoManager) {
    instance.driverInfoManager = driverInfoManager;
  }

  public static void injectDriver(WebFragment instance, DriverSettings driver) {
    instance.driver = driver;
  }

  public static void injectAnalytics(WebFragment instance, Tracker analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores the provider rather than a value, so nothing is built at injection time.
   */
  public static void injectAnalyticsJavascriptInterfaceProvider(WebFragment instance,
      Provider<AnalyticsJavascriptInterface> analyticsJavascriptInterfaceProvider) {
    instance.analyticsJavascriptInterfaceProvider = analyticsJavascriptInterfaceProvider;
  }

  public static void injectGson(WebFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectUserAgent(WebFragment instance, String userAgent) {
    instance.userAgent = userAgent;
  }

  public static void injectRequestPermissionWithFlowUseCase(WebFragment instance,
      ChangeRequestFactory requestPermissionWithFlowUseCase) {
    instance.requestPermissionWithFlowUseCase = requestPermissionWithFlowUseCase;
  }

  /**
   * Fields are written in a fixed order; if a provider throws, the fields before it stay set and
   * the ones after it keep their previous values.
   */
  @Override
  public void injectMembers(WebFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectDriverInfoManager(instance, driverInfoManagerProvider.get());
    injectDriver(instance, driverProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    // Passed without get(), unlike the other seven, so no AnalyticsJavascriptInterface is created
    // here.
    injectAnalyticsJavascriptInterfaceProvider(instance, analyticsJavascriptInterfaceProvider);
    injectGson(instance, gsonProvider.get());
    injectUserAgent(instance, userAgentProvider.get());
    injectRequestPermissionWithFlowUseCase(instance, requestPermissionWithFlowUseCaseProvider.get());
  }
}
