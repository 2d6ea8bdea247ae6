/*
 * Dagger factory that asks WebInstancesModule for the WebView WebStorage on every get(). If the
 * module returns null, a NullPointerException with a fixed message is thrown.
 */
package ru.zennomex.driver.screen.web;

import android.webkit.WebStorage;

import fj.d_2;

import java.util.Objects;

public final class WebInstancesModule_ProvideWebStorageFactory implements d_2<WebStorage> {
  private final WebInstancesModule module;

  public WebInstancesModule_ProvideWebStorageFactory(WebInstancesModule module) {
    this.module = module;
  }

  @Override
  public WebStorage get() {
    return provideWebStorage(module);
  }

  public static WebInstancesModule_ProvideWebStorageFactory create(WebInstancesModule module) {
    return new WebInstancesModule_ProvideWebStorageFactory(module);
  }

  public static WebStorage provideWebStorage(WebInstancesModule instance) {
    return Objects.requireNonNull(instance.provideWebStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
