/*
 * Wraps Compose paddingFrom and converts the float offsets to Dp; the NaN defaults become Dp(NaN),
 * the same value as Dp.Unspecified.
 */
package app.layout2

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.foundation.layout.paddingFrom
import androidx.compose.ui.unit.Dp

fun Modifier.alignmentLineModifier(
    alignmentLine: AlignmentLine,
    horizontalOffset: Float = Float.NaN,
    verticalOffset: Float = Float.NaN
) = paddingFrom(
    alignmentLine,
    Dp(horizontalOffset),
    Dp(verticalOffset)
)
