package app.driverstatus

/** The driver status store that elleria.AppComponent exposes; no caller reads a member of it yet. */
interface DriverStatusStore
