/*
 * Dagger factory for DriverPreOrderStartActionHandlerImpl, fed a Gson, an ObjectTransform and an
 * OfferReserver. The three providers are stored at construction. get resolves them in field order
 * and passes the values to newInstance, whose only job is the constructor call, so both paths
 * build the handler the same way.
 */
package ru.zennomex.driver.api.data.wsapp.preorderstart;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.offer.OfferReserver;

import function.transform.ObjectTransform;

public final class DriverPreOrderStartActionHandlerImpl_Factory implements Factory<DriverPreOrderStartActionHandlerImpl> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ObjectTransform> dataMapperProvider;

  private final Provider<OfferReserver> updateActiveOrderDataUseCaseProvider;

  public DriverPreOrderStartActionHandlerImpl_Factory(Provider<Gson> gsonProvider,
      Provider<ObjectTransform> dataMapperProvider,
      Provider<OfferReserver> updateActiveOrderDataUseCaseProvider) {
    this.gsonProvider = gsonProvider;
    this.dataMapperProvider = dataMapperProvider;
    this.updateActiveOrderDataUseCaseProvider = updateActiveOrderDataUseCaseProvider;
  }

  @Override
  public DriverPreOrderStartActionHandlerImpl get() {
    // A new handler is built on every call. Any sharing of the Gson, transform or reserver between
    // handlers comes from the providers, not from this factory.
    return newInstance(gsonProvider.get(), dataMapperProvider.get(), updateActiveOrderDataUseCaseProvider.get());
  }

  public static DriverPreOrderStartActionHandlerImpl_Factory create(Provider<Gson> gsonProvider,
      Provider<ObjectTransform> dataMapperProvider,
      Provider<OfferReserver> updateActiveOrderDataUseCaseProvider) {
    return new DriverPreOrderStartActionHandlerImpl_Factory(gsonProvider, dataMapperProvider, updateActiveOrderDataUseCaseProvider);
  }

  /**
   * Direct constructor call with ready instances, no providers.
   */
  public static DriverPreOrderStartActionHandlerImpl newInstance(Gson gson,
      ObjectTransform dataMapper, OfferReserver updateActiveOrderDataUseCase) {
    return new DriverPreOrderStartActionHandlerImpl(gson, dataMapper, updateActiveOrderDataUseCase);
  }
}
