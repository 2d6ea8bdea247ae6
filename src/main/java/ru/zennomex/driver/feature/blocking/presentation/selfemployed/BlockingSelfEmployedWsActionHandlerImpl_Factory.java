/*
 * Builds BlockingSelfEmployedWsActionHandlerImpl objects for the d_2 interface from three
 * providers: a Gson, a BlockingDialogEvents and a BlockingSelfEmployedWsAppMapper. The constructor
 * and create only store the providers and resolve nothing. get pulls one value from each provider
 * on every call and passes them to newInstance, so each get returns a new handler. Callers that
 * already hold the three objects can call newInstance directly and skip the providers.
 */
package ru.zennomex.driver.feature.blocking.presentation.selfemployed;

import com.google.gson.Gson;

import app.selfemployed.dialog.BlockingDialogEvents;

import fj.d_2;

import javax.inject.Provider;

public final class BlockingSelfEmployedWsActionHandlerImpl_Factory
    implements d_2<BlockingSelfEmployedWsActionHandlerImpl> {
  private final Provider<Gson> gsonProvider;

  private final Provider<BlockingDialogEvents> selfEmployedBlockingInteractorProvider;

  private final Provider<BlockingSelfEmployedWsAppMapper> blockingSelfEmployedWsAppMapperProvider;

  public BlockingSelfEmployedWsActionHandlerImpl_Factory(
      Provider<Gson> gsonProvider,
      Provider<BlockingDialogEvents> selfEmployedBlockingInteractorProvider,
      Provider<BlockingSelfEmployedWsAppMapper> blockingSelfEmployedWsAppMapperProvider) {
    this.gsonProvider = gsonProvider;
    this.selfEmployedBlockingInteractorProvider = selfEmployedBlockingInteractorProvider;
    this.blockingSelfEmployedWsAppMapperProvider = blockingSelfEmployedWsAppMapperProvider;
  }

  public static BlockingSelfEmployedWsActionHandlerImpl_Factory create(Provider<Gson> gsonProvider,
      Provider<BlockingDialogEvents> selfEmployedBlockingInteractorProvider,
      Provider<BlockingSelfEmployedWsAppMapper> blockingSelfEmployedWsAppMapperProvider) {
    return new BlockingSelfEmployedWsActionHandlerImpl_Factory(gsonProvider,
        selfEmployedBlockingInteractorProvider, blockingSelfEmployedWsAppMapperProvider);
  }

  public static BlockingSelfEmployedWsActionHandlerImpl newInstance(Gson gson,
      BlockingDialogEvents selfEmployedBlockingInteractor,
      BlockingSelfEmployedWsAppMapper blockingSelfEmployedWsAppMapper) {
    return new BlockingSelfEmployedWsActionHandlerImpl(gson, selfEmployedBlockingInteractor, blockingSelfEmployedWsAppMapper);
  }

  @Override
  public BlockingSelfEmployedWsActionHandlerImpl get() {
    // The providers are read in the constructor's argument order. Whether repeated handlers share
    // one Gson or one mapper depends on what those providers return, not on this factory.
    return newInstance(gsonProvider.get(), selfEmployedBlockingInteractorProvider.get(), blockingSelfEmployedWsAppMapperProvider.get());
  }
}
