package app.tooltip.position

import app.display.DisplayState

/**
 * Defines a positioning strategy retrieved depending on the current display parameters.
 */
interface Positioner {
    /**
     * Returns the start point and dragging area for the given display state.
     */
    fun positionFor(displayState: DisplayState): PositioningParams

}
