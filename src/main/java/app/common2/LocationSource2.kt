/*
 * Enumerates two location source values, LOCATION and UNKNOWN, in that ordinal order.
 */
package app.common2

enum class LocationSource2 {
    LOCATION,
    UNKNOWN
}
