/*
 * Extends Density with a layout helper that packages width, height, alignment lines (empty by
 * default) and a placement block into an anonymous MeasureResult whose getters return those
 * arguments unchanged. The placement block runs only when placeChildren is called, not when layout
 * returns.
 */
package layout.lazy

import androidx.compose.ui.layout.AlignmentLine

interface MeasureScope : Density {
    fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<AlignmentLine, Int> = emptyMap(),
        placementBlock: Clock.PlacementScope.() -> Unit
    ):MeasureResult = object : MeasureResult {
        override val width: Int = width
        override val height: Int = height

        override fun getAlignmentLines(): Map<AlignmentLine, Int> = alignmentLines

        override fun placeChildren() {
            // Runs the block with this width and layout direction as the parent's, then restores the previous ones
            val layoutDirection = this@MeasureScope.layoutDirection
            // Saved because the PlacementScope values are shared by every caller; a nested
            // placeChildren sees its own parent's width, and the outer values return once the
            // inner block finishes.
            val previousParentWidth = Clock.PlacementScope.parentWidth
            val previousLayoutDirection = Clock.PlacementScope.parentLayoutDirection
            Clock.PlacementScope.parentWidth = width
            Clock.PlacementScope.parentLayoutDirection = layoutDirection
            placementBlock(Clock.PlacementScope)
            Clock.PlacementScope.parentWidth = previousParentWidth
            Clock.PlacementScope.parentLayoutDirection = previousLayoutDirection
        }
    }
}
