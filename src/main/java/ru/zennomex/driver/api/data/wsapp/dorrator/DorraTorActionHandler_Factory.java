/*
 * Dagger factory that wires a Gson, a NewDorraTorNotificationMapper and a QuavaTecSave into a
 * DorraTorActionHandler. create only stores the providers. get pulls one value from each provider
 * and hands them to newInstance, which passes them straight to the constructor.
 */
package ru.zennomex.driver.api.data.wsapp.dorrator;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.navigationdata.NewDorraTorNotificationMapper;

import hotordersdomain.QuavaTecSave;

/**
 * Dagger factory for DorraTorActionHandler. It holds three providers and resolves none of them
 * until get().
 */
public final class DorraTorActionHandler_Factory implements Factory<DorraTorActionHandler> {
  private final Provider<Gson> gsonProvider;

  private final Provider<NewDorraTorNotificationMapper> newDorraTorNotificationMapperProvider;

  private final Provider<QuavaTecSave> setNewDorraTorNotificationUseCaseProvider;

  public DorraTorActionHandler_Factory(Provider<Gson> gsonProvider,
      Provider<NewDorraTorNotificationMapper> newDorraTorNotificationMapperProvider,
      Provider<QuavaTecSave> setNewDorraTorNotificationUseCaseProvider) {
    this.gsonProvider = gsonProvider;
    this.newDorraTorNotificationMapperProvider = newDorraTorNotificationMapperProvider;
    this.setNewDorraTorNotificationUseCaseProvider = setNewDorraTorNotificationUseCaseProvider;
  }

  @Override
  public DorraTorActionHandler get() {
    // Java evaluates the three provider calls left to right, so any side effects inside the
    // providers run in field order: Gson, then the mapper, then the QuavaTecSave. A new handler
    // object is built on every call.
    return newInstance(gsonProvider.get(), newDorraTorNotificationMapperProvider.get(), setNewDorraTorNotificationUseCaseProvider.get());
  }

  public static DorraTorActionHandler_Factory create(Provider<Gson> gsonProvider,
      Provider<NewDorraTorNotificationMapper> newDorraTorNotificationMapperProvider,
      Provider<QuavaTecSave> setNewDorraTorNotificationUseCaseProvider) {
    return new DorraTorActionHandler_Factory(gsonProvider, newDorraTorNotificationMapperProvider, setNewDorraTorNotificationUseCaseProvider);
  }

  /**
   * Static path for building the handler from ready instances, bypassing the providers entirely;
   * nothing here checks the arguments for null.
   */
  public static DorraTorActionHandler newInstance(Gson gson,
      NewDorraTorNotificationMapper newDorraTorNotificationMapper,
      QuavaTecSave setNewDorraTorNotificationUseCase) {
    return new DorraTorActionHandler(gson, newDorraTorNotificationMapper, setNewDorraTorNotificationUseCase);
  }
}
