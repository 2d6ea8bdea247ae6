/*
 * Dagger factory for AnalyticsJavascriptInterface. Each get() builds a new instance with a Gson
 * taken from the provider at that moment, and newInstance lets other generated code build one from
 * a Gson it already holds.
 */
package ru.zennomex.driver.screen.web;

import com.google.gson.Gson;

import fj.d_2;

import javax.inject.Provider;

public final class AnalyticsJavascriptInterface_Factory implements d_2<AnalyticsJavascriptInterface> {
  private final Provider<Gson> gsonProvider;

  public AnalyticsJavascriptInterface_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AnalyticsJavascriptInterface get() {
    return newInstance(gsonProvider.get());
  }

  public static AnalyticsJavascriptInterface_Factory create(Provider<Gson> gsonProvider) {
    return new AnalyticsJavascriptInterface_Factory(gsonProvider);
  }

  public static AnalyticsJavascriptInterface newInstance(Gson gson) {
    return new AnalyticsJavascriptInterface(gson);
  }
}
