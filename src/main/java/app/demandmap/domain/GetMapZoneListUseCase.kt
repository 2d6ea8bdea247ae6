package app.demandmap.domain

/** The demand map's zones, held by DemandMapViewModel. */
interface GetMapZoneListUseCase
