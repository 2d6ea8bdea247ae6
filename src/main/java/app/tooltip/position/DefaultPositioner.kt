package app.tooltip.position

import android.graphics.Point
import android.graphics.Rect
import app.display.DisplayState
import app.tooltip.position.ScreenOrientation.REVERSED_LANDSCAPE
import app.ui.dp
import map.widget.WidgetDimens

/**
 * Calculates the position and limitations of a dragged view.
 */
object DefaultPositioner : Positioner {

    /**
     * Inset applied to the left, right and bottom edges of the dragging area.
     */
    val edgeInset = 8.dp

    // Extra inset applied to the top edge of the dragging area.
    val arrowOffset = 16.dp

    override fun positionFor(displayState: DisplayState): PositioningParams {
        val bounds = with(displayState) { Rect(0, 0, size.x, size.y) }
        // Negative values grow the rect by ICON_OFFSET on every side before padding is removed.
        bounds.inset(-WidgetDimens.ICON_OFFSET, -WidgetDimens.ICON_OFFSET)

        // Consider the device orientation when calculating a display bounds area:
        // in reversed landscape the area is shifted by the left padding.
        if (displayState.orientation == REVERSED_LANDSCAPE) {
            // Both edges shift left by leftPadding, keeping the width. The left edge then gets
            // leftPadding back below.
            bounds.right -= displayState.padding.leftPadding
            bounds.left -= displayState.padding.leftPadding
        }
        bounds.left += edgeInset + displayState.padding.leftPadding
        bounds.top += arrowOffset + displayState.padding.topPadding
        bounds.right -= edgeInset + displayState.padding.rightPadding
        bounds.bottom -= edgeInset + displayState.padding.bottomPadding

        // The start point sits half an icon right of the left edge, centred vertically. For
        // example, left 20 and icon size 48 give x 44.
        return PositioningParams(bounds.run {
            Point(left + WidgetDimens.ICON_SIZE / 2, centerY())
        }, bounds)
    }
}
