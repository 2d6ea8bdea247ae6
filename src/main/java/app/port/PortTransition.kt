package app.port

/**
 * Two-value enum, ENTER or EXIT, for the direction of a port transition.
 */
enum class PortTransition {
    ENTER,
    EXIT
}
