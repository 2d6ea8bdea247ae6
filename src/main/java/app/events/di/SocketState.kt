/*
 * Lifecycle states of a socket. OPENING, OPENED and RECONNECTING count as active.
 */
package app.events.di

enum class SocketState {
    OPENING,
    OPENED,
    CLOSING,
    CLOSED,
    RECONNECTING,
    FAILED;

    val isActive: Boolean
        get() = this in setOf(OPENED, OPENING, RECONNECTING)
}
