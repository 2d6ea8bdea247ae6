/*
 * Dagger factory that builds a SetWebViewCookiesUseCaseImpl from four providers: the driver
 * session manager, the driver settings, the URL settings and the cookie store. get() resolves each
 * provider on every call, so every use case it returns has dependencies looked up at that moment.
 * The arguments to newInstance must keep the order of the use case's constructor; the field names
 * of the providers do not match their types and carry no meaning for the wiring. create() and the
 * constructor take the same four providers and differ only in form.
 */
package ru.zennomex.driver.screen.web;

import fj.d_2;

import javax.inject.Provider;

import cookie.CookieStore;
import app.factory2.DriverSettings;
import driver.session.DriverSessionManager;
import app.settings2.SettingsUrls;

public final class SetWebViewCookiesUseCaseImpl_Factory implements d_2<SetWebViewCookiesUseCaseImpl> {
  private final Provider<DriverSessionManager> driverInfoManagerProvider;

  private final Provider<DriverSettings> driverProvider;

  private final Provider<SettingsUrls> getUrlConfigUseCaseProvider;

  private final Provider<CookieStore> cookieManagerProvider;

  public SetWebViewCookiesUseCaseImpl_Factory(
      Provider<DriverSessionManager> driverInfoManagerProvider,
      Provider<DriverSettings> driverProvider,
      Provider<SettingsUrls> getUrlConfigUseCaseProvider,
      Provider<CookieStore> cookieManagerProvider) {
    this.driverInfoManagerProvider = driverInfoManagerProvider;
    this.driverProvider = driverProvider;
    this.getUrlConfigUseCaseProvider = getUrlConfigUseCaseProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public SetWebViewCookiesUseCaseImpl get() {
    // The providers are resolved left to right; if one throws, the use case is not built.
    return newInstance(driverInfoManagerProvider.get(), driverProvider.get(), getUrlConfigUseCaseProvider.get(), cookieManagerProvider.get());
  }

  public static SetWebViewCookiesUseCaseImpl_Factory create(
      Provider<DriverSessionManager> driverInfoManagerProvider,
      Provider<DriverSettings> driverProvider,
      Provider<SettingsUrls> getUrlConfigUseCaseProvider,
      Provider<CookieStore> cookieManagerProvider) {
    return new SetWebViewCookiesUseCaseImpl_Factory(driverInfoManagerProvider, driverProvider, getUrlConfigUseCaseProvider, cookieManagerProvider);
  }

  public static SetWebViewCookiesUseCaseImpl newInstance(DriverSessionManager driverInfoManager,
      DriverSettings driver, SettingsUrls getUrlConfigUseCase, CookieStore cookieManager) {
    return new SetWebViewCookiesUseCaseImpl(driverInfoManager, driver, getUrlConfigUseCase, cookieManager);
  }
}
