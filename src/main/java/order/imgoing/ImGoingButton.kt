/*
 * Buttons of the Im Going dialog whose clicks are tracked.
 */
package order.imgoing

enum class ImGoingButton {
    I_AM_GOING,
    CANCEL_ORDER,
    CLOSE
}
