/*
 * Models the slider as idle, sliding, or at a given integer position.
 */
package app.sliderstate

sealed class SliderState {
    class PositionState(val position: Int) : SliderState()
    object SlidingState : SliderState()
    object IdleState : SliderState()
}
