/*
 * Dagger factory for PushNotificationActionHandler, which needs only a Gson and a
 * DriverOrderChangesCoordinator. get resolves both providers and forwards them through newInstance
 * to the constructor. create and the public constructor do the same setup.
 */
package ru.zennomex.driver.api.data.wsapp.push;

import app.orderchanges.DriverOrderChangesCoordinator;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationActionHandler_Factory implements Factory<PushNotificationActionHandler> {
  private final Provider<Gson> gsonProvider;

  private final Provider<DriverOrderChangesCoordinator> pushHandlerDelegateProvider;

  public PushNotificationActionHandler_Factory(Provider<Gson> gsonProvider,
      Provider<DriverOrderChangesCoordinator> pushHandlerDelegateProvider) {
    this.gsonProvider = gsonProvider;
    this.pushHandlerDelegateProvider = pushHandlerDelegateProvider;
  }

  @Override
  public PushNotificationActionHandler get() {
    // Gson is resolved before the coordinator, and each call yields a new handler object.
    return newInstance(gsonProvider.get(), pushHandlerDelegateProvider.get());
  }

  public static PushNotificationActionHandler_Factory create(Provider<Gson> gsonProvider,
      Provider<DriverOrderChangesCoordinator> pushHandlerDelegateProvider) {
    return new PushNotificationActionHandler_Factory(gsonProvider, pushHandlerDelegateProvider);
  }

  /**
   * Builds the handler from two instances already in hand, skipping the providers.
   */
  public static PushNotificationActionHandler newInstance(Gson gson,
      DriverOrderChangesCoordinator pushHandlerDelegate) {
    return new PushNotificationActionHandler(gson, pushHandlerDelegate);
  }
}
