/*
 * Layout modifier that measures its content with the incoming constraints, reports the content's
 * own size, and places it shifted by offsetX and offsetY. Equality and hashing cover only the two
 * offsets and rtlAware, so instances with equal values count as the same modifier and the
 * inspector lambda plays no part.
 */
package app.layout2

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class OffsetModifier(
    private val offsetX: Dp,
    private val offsetY: Dp,
    private val rtlAware: Boolean,
    inspectorInfo: InspectorInfo.() -> Unit
) : LayoutModifier, InspectorValueInfo(inspectorInfo) {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // The reported size ignores the offset, so the shift never changes the space this node
        // takes up in its parent.
        return layout(placeable.width, placeable.height) {
            // placeRelative mirrors the x offset in right-to-left layouts, while place uses it
            // exactly as given.
            if (rtlAware) {
                placeable.placeRelative(offsetX.roundToPx(), offsetY.roundToPx())
            } else {
                placeable.place(offsetX.roundToPx(), offsetY.roundToPx())
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? OffsetModifier ?: return false
        return offsetX == otherModifier.offsetX &&
            offsetY == otherModifier.offsetY &&
            rtlAware == otherModifier.rtlAware
    }

    override fun hashCode(): Int {
        var result = offsetX.hashCode()
        result = 31 * result + offsetY.hashCode()
        result = 31 * result + rtlAware.hashCode()
        return result
    }

    override fun toString(): String =
        "OffsetModifier(x=$offsetX, y=$offsetY, rtlAware=$rtlAware)"
}
