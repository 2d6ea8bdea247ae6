package app.map.usecase

/** The map camera's state, held by DemandMapViewModel. */
interface ObserveMapCameraStateUseCase
