/*
 * Pairs a bottom sheet's offset from the top with its slider state.
 */
package app.bottomsheet

import app.sliderstate.SliderState

data class BottomSheetOffset(
    val offsetFromTop: Int,
    val offsetType: SliderState
)
