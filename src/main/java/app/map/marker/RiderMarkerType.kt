/*
 * Lists rider marker states, with DEFAULT as the plain case and three special ones.
 */
package app.map.marker

enum class RiderMarkerType {

    DEFAULT,

    OUTDATED_RIDER_COORDINATES,
    RIDER_ASK_TO_FOLLOW,
    RIDER_IS_COMING_OUT
}
