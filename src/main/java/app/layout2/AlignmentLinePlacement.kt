/*
 * Places a measured Placeable inside a PlacementScope, moving it only along the axis that crosses
 * the given alignment line. An instance is passed as the placement block, and every size and
 * position comes in through the constructor.
 */
package app.layout2

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.Placeable

internal class AlignmentLinePlacement(
    private val alignmentLine: AlignmentLine,
    private val horizontalOffset: Float,
    private val leftOffset: Int,
    private val width: Int,
    private val alignmentPosition: Int,
    private val placeable: Placeable,
    private val height: Int
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        // Only the axis across the alignment line is offset; an unset offset places from the far edge.
        val x = if (alignmentLine is HorizontalAlignmentLine) 0
        else if (!horizontalOffset.isNaN()) leftOffset
        else width - alignmentPosition - placeable.width

        val y = if (alignmentLine !is HorizontalAlignmentLine) 0
        else if (!horizontalOffset.isNaN()) leftOffset
        else height - alignmentPosition - placeable.height

        with(scope) {
            placeable.placeRelative(x, y)
        }
    }
}
