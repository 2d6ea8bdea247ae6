package app.map.usecase

import map.geometry.MapBoundsSource

/** The map camera's state, held by DemandMapViewModel: the camera states that observeBounds emits. */
interface ObserveMapCameraStateUseCase : MapBoundsSource
