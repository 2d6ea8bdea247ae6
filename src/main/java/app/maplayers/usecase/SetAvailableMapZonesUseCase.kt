package app.maplayers.usecase

/** Tells the map layers which zones the map has, held by DemandMapViewModel. */
interface SetAvailableMapZonesUseCase
