/*
 * Three button placements: slide button inside or outside the bottom sheet, or a start-navigator
 * button.
 */
package ride.order.state

enum class ButtonShowType {
    SLIDE_BUTTON_IN_BOTTOM_SHEET, SLIDE_BUTTON_OUTSIDE_BOTTOM_SHEET, START_NAVIGATOR_BUTTON,
}
