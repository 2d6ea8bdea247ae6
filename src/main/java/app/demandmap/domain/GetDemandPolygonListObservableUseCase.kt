package app.demandmap.domain

/** The demand map's polygons, held by DemandMapViewModel. */
interface GetDemandPolygonListObservableUseCase
