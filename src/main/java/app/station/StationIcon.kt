/*
 * Lists the icon kinds a Station can show; Parcels store them by name.
 */
package app.station

enum class StationIcon {
    GAS,
    WASHER_FLUID,
    DEFAULT
}
