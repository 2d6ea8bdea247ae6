/*
 * Carries a sheet height together with a slider state and gives it value semantics: two instances
 * are equal, and hash alike, exactly when both height and marginType are equal.
 */
package app.sheet2

import app.sliderstate.SliderState

class BottomSheetState(
    val height: Int,
    val marginType: SliderState
) {
    override fun toString(): String {
        return "BottomSheetState(height=$height, marginType=$marginType)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomSheetState) return false
        if (height != other.height) return false
        if (marginType != other.marginType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = height
        result = 31 * result + marginType.hashCode()
        return result
    }
}
