package app.location

/** The driver's last known location, held by DemandMapViewModel. */
interface GetLastLocationUseCase
