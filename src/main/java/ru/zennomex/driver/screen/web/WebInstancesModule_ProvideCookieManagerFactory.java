/*
 * Dagger factory that asks WebInstancesModule for the WebView CookieManager on every get(). A null
 * from the module is turned into a NullPointerException with a fixed message instead of being
 * injected.
 */
package ru.zennomex.driver.screen.web;

import android.webkit.CookieManager;

import fj.d_2;

import java.util.Objects;

public final class WebInstancesModule_ProvideCookieManagerFactory implements d_2<CookieManager> {
  private final WebInstancesModule module;

  public WebInstancesModule_ProvideCookieManagerFactory(WebInstancesModule module) {
    this.module = module;
  }

  @Override
  public CookieManager get() {
    return provideCookieManager(module);
  }

  public static WebInstancesModule_ProvideCookieManagerFactory create(WebInstancesModule module) {
    return new WebInstancesModule_ProvideCookieManagerFactory(module);
  }

  public static CookieManager provideCookieManager(WebInstancesModule instance) {
    return Objects.requireNonNull(instance.provideCookieManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
