/*
 * Enumerates the four driver conditions that an ErrorDetails can report as its error type.
 */
package error.handling

enum class DriverStatus {
    SELF_EMPLOYED_NO_REQUISITES,
    SELF_EMPLOYED_NO_STATUS,
    SELF_EMPLOYED_UNBOUND,
    NO_CAR
}
