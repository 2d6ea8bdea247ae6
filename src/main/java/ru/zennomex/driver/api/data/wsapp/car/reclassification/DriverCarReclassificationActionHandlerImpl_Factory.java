/*
 * Dagger factory that builds DriverCarReclassificationActionHandlerImpl from a Gson, a
 * ResultMapper and a Requester. The providers are stored when the factory is made through create
 * or the public constructor. Each get call resolves the providers and passes the results to
 * newInstance, which calls the handler's constructor directly.
 */
package ru.zennomex.driver.api.data.wsapp.car.reclassification;

import app.mapping.ResultMapper;

import app.contract.Requester;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverCarReclassificationActionHandlerImpl_Factory implements Factory<DriverCarReclassificationActionHandlerImpl> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ResultMapper> dataMapperProvider;

  private final Provider<Requester> updateCarReclassificationUseCaseProvider;

  public DriverCarReclassificationActionHandlerImpl_Factory(Provider<Gson> gsonProvider,
      Provider<ResultMapper> dataMapperProvider,
      Provider<Requester> updateCarReclassificationUseCaseProvider) {
    this.gsonProvider = gsonProvider;
    this.dataMapperProvider = dataMapperProvider;
    this.updateCarReclassificationUseCaseProvider = updateCarReclassificationUseCaseProvider;
  }

  @Override
  public DriverCarReclassificationActionHandlerImpl get() {
    // Every call resolves all three providers again and builds a new handler with new. Whether the
    // same Gson, mapper and requester come back each time depends on how the providers are scoped,
    // not on this factory.
    return newInstance(gsonProvider.get(), dataMapperProvider.get(), updateCarReclassificationUseCaseProvider.get());
  }

  public static DriverCarReclassificationActionHandlerImpl_Factory create(
      Provider<Gson> gsonProvider, Provider<ResultMapper> dataMapperProvider,
      Provider<Requester> updateCarReclassificationUseCaseProvider) {
    return new DriverCarReclassificationActionHandlerImpl_Factory(gsonProvider, dataMapperProvider, updateCarReclassificationUseCaseProvider);
  }

  /**
   * Builds the handler from instances already in hand, without any provider; the argument order
   * matches the constructor.
   */
  public static DriverCarReclassificationActionHandlerImpl newInstance(Gson gson,
      ResultMapper dataMapper, Requester updateCarReclassificationUseCase) {
    return new DriverCarReclassificationActionHandlerImpl(gson, dataMapper, updateCarReclassificationUseCase);
  }
}
