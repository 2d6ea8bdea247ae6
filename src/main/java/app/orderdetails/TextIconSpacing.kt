package app.orderdetails

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The sizes of a tab with text and icon, as TextIconMeasurePolicy lays it out: the tab's height with
 * both (LARGE) or one of them (SMALL), the last text baseline's distance above the indicator for one
 * and for two lines, and the first baseline's distance below the icon.
 */
object TextIconSpacing {
    val LARGE = 72.dp
    val SMALL = 48.dp
    val SINGLE_LINE_BASELINE_OFFSET = 14.dp
    val MULTI_LINE_BASELINE_OFFSET = 6.dp
    val ICON_BASELINE_OFFSET = 20.sp

    /**
     * Places the only child at the start, centred vertically in the layout's height.
     */
    fun placeTextOrIcon(scope: Placeable.PlacementScope, placeable: Placeable, layoutHeight: Int) {
        with(scope) {
            placeable.placeRelative(0, (layoutHeight - placeable.height) / 2)
        }
    }
}
