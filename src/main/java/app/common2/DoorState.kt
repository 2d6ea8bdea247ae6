/*
 * Enumerates the two door states; in ordinal order, OPEN comes before CLOSED.
 */
package app.common2

enum class DoorState {
    OPEN,
    CLOSED
}
