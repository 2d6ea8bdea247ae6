/*
 * Maps each ButtonShowType to a fixed string used as an analytics value; because the strings are
 * spelled out, renaming a constant leaves the logged text unchanged.
 */
package app.order.visibility

import ride.order.state.ButtonShowType

fun ButtonShowType.toName() = when (this) {
    ButtonShowType.SLIDE_BUTTON_IN_BOTTOM_SHEET -> "SLIDE_BUTTON_IN_BOTTOM_SHEET"
    ButtonShowType.SLIDE_BUTTON_OUTSIDE_BOTTOM_SHEET -> "SLIDE_BUTTON_OUTSIDE_BOTTOM_SHEET"
    ButtonShowType.START_NAVIGATOR_BUTTON -> "START_NAVIGATOR_BUTTON"
}
