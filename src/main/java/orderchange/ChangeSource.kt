/*
 * Three possible origins of an OrderChange, written to parcels by constant name.
 */
package orderchange

enum class ChangeSource {
    ADD_GPS_PACK,
    WS_APP,
    PUSH
}
