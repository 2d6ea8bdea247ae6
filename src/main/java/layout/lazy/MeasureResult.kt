/*
 * Result of measuring: width, height, alignment line positions, and placeChildren to position
 * children.
 */
package layout.lazy

import androidx.compose.ui.layout.AlignmentLine

interface MeasureResult {
    val width: Int
    val height: Int
    fun getAlignmentLines(): Map<AlignmentLine, Int>
    fun placeChildren()
}
