/*
 * Enumerates five driver prompt kinds, from NOT_CRITICAL to LIGHT_APP_ENTRY.
 */
package app.order.state

enum class DriverPrompt {
    NOT_CRITICAL,
    NO_OFFER,
    LEAVE_LINE,
    LIGHT_ORDER_CLOSE,
    LIGHT_APP_ENTRY
}
