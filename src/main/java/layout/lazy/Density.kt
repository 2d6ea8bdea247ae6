package layout.lazy

import androidx.compose.ui.unit.LayoutDirection

/**
 * What a MeasureScope measures in: its layout direction, which MeasureScope.layout hands to the
 * placement of the children.
 */
interface Density {
    val layoutDirection: LayoutDirection
}
