package appmode

/**
 * How the app works for the driver: ONLINE while the driver is on the line (GpsPackService sends the
 * location), OFFLINE otherwise.
 */
enum class AppWorkingMode {
    ONLINE,
    OFFLINE
}
