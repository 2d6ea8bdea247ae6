/*
 * Gives a station's availability; Parcel code stores the constant's name string.
 */
package app.station

enum class StationStatus {
    AVAILABLE,
    UNAVAILABLE
}
