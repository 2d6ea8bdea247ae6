/*
 * Enumerates two driver states, AT_PICK_UP and ON_WAY.
 */
package app.order4

enum class DriverStatus {
    AT_PICK_UP,
    ON_WAY,
}
