/*
 * Builds one drag area per display and picks an orientation-specific start point inside it.
 * calculateBounds enlarges the screen rect by ICON_OFFSET, then trims it for system padding and
 * the spacing constants; positionFor only decides where the start point sits.
 */
package app.tooltip.position

import android.graphics.Point
import android.graphics.Rect
import app.display.DisplayState
import app.tooltip.position.ScreenOrientation.LANDSCAPE
import app.tooltip.position.ScreenOrientation.PORTRAIT
import app.tooltip.position.ScreenOrientation.REVERSED_LANDSCAPE
import app.ui.dp
import map.widget.WidgetDimens

object OrientationPositioner : Positioner {
    override fun positionFor(displayState: DisplayState): PositioningParams {
        // The when lists every ScreenOrientation value with no else, so a new enum constant will
        // not compile until it gets a branch.
        return when (displayState.orientation) {
            // Portrait start Y is half an icon plus portraitOffset, independent of the rect's top.
            PORTRAIT -> calculateBounds(displayState).let { rect ->
                PositioningParams(
                    startPosition = Point(
                        rect.left + WidgetDimens.ICON_SIZE / 2,
                        (WidgetDimens.ICON_SIZE / 2) + portraitOffset
                    ),
                    draggingArea = rect,
                )
            }
            LANDSCAPE -> calculateBounds(displayState).let { rect ->
                PositioningParams(
                    startPosition = Point(
                        rect.left + WidgetDimens.ICON_SIZE / 2,
                        rect.top + landscapeOffset,
                    ),
                    draggingArea = rect
                )
            }
            // The start point is mirrored to half an icon inside the right edge.
            REVERSED_LANDSCAPE -> calculateBounds(displayState).let { rect ->
                PositioningParams(
                    startPosition = Point(
                        rect.right - WidgetDimens.ICON_SIZE / 2,
                        rect.top + landscapeOffset,
                    ),
                    draggingArea = rect
                )
            }
        }
    }

    /**
     * Calculates the area within which the view may be dragged.
     */
    fun calculateBounds(screenParameters: DisplayState): Rect {
        val rect = with(screenParameters) {
            Rect(0, 0, size.x, size.y)
        }.apply {
            // Negative inset values enlarge the rect by ICON_OFFSET on every side.
            inset(-WidgetDimens.ICON_OFFSET, -WidgetDimens.ICON_OFFSET)
        }
        val displayState = screenParameters

        // Both edges move left by the same amount, shifting the area without changing its width.
        if (displayState.orientation == REVERSED_LANDSCAPE) {
            rect.right -= displayState.padding.leftPadding
            rect.left -= displayState.padding.leftPadding
        }

        // A padded edge moves inward past the padding plus spacing.padding; an unpadded one moves
        // outward, e.g. leftPadding 0 leaves left at -ICON_OFFSET - spacing.offset.
        rect.left += when (displayState.padding.leftPadding > 0) {
            true -> displayState.padding.leftPadding + spacing.padding
            false -> -spacing.offset
        }

        rect.right += when (displayState.padding.rightPadding > 0) {
            true -> -displayState.padding.rightPadding - spacing.padding
            false -> spacing.offset
        }
        rect.top += displayState.padding.topPadding + spacing.gap
        rect.bottom -= displayState.padding.bottomPadding + spacing.padding
        return rect
    }

    class Spacing(val padding: Int, val offset: Int, val gap: Int)

    val spacing = Spacing(
        padding = 8.dp,
        offset = 12.dp,
        gap = 16.dp
    )

    /** Vertical offset of the start position in portrait orientation. */
    val portraitOffset = 240.dp

    val landscapeOffset = 80.dp

}
