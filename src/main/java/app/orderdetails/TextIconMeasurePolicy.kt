/*
 * Lays out an optional text slot and an optional icon slot. The measure policy measures each slot
 * that is present, finding its child by layout id, and takes the wider of the two widths. It sets
 * the height from TextIconSpacing, then hands the placeables and the text baselines to
 * TextIconLayoutBlock. That block stacks the icon over the text when both exist, or leaves a
 * single child to TextIconSpacing.placeTextOrIcon.
 */
package app.orderdetails

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.material.TabRowDefaults as y2_2

class TextIconMeasurePolicy(private val textSlot: Function2<Composer, Int, Unit>?, private val iconSlot: Function2<Composer, Int, Unit>?) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // With minHeight set to 0 the text may be shorter than the incoming minimum; first throws
        // if a text slot is given but no child has layout id "text".
        val textPlaceable: Placeable? = if (textSlot == null) null else {
            measurables.first {
                it.layoutId == "text"
            }.measure(constraints.copy(minHeight = 0))
        }
        // The icon uses the incoming constraints unchanged, and first throws if no child has
        // layout id "icon".
        val iconPlaceable: Placeable? = if (iconSlot == null) null else {
            measurables.first {
                it.layoutId == "icon"
            }.measure(constraints)
        }
        // Width is the wider child, with an absent slot counting as 0; e.g. text 80 px and icon 24
        // px give 80.
        val width: Int = maxOf(textPlaceable?.width ?: 0, iconPlaceable?.width ?: 0)
        // This value becomes the layout height rather than a gap: LARGE when both slots are
        // present, SMALL otherwise.
        val spacingDp: Dp = if (textPlaceable != null && iconPlaceable != null) TextIconSpacing.LARGE else TextIconSpacing.SMALL
        val spacing: Int = spacingDp.roundToPx()
        // Both baselines are null when there is no text; the placement block reads them only when
        // text exists.
        val firstBaseline: Int? = textPlaceable?.get(FirstBaseline)
        val lastBaseline: Int? = textPlaceable?.get(LastBaseline)
        // The measure scope is passed along so the placement block can convert its dp offsets to
        // pixels.
        return layout(width,
            spacing,
            placementBlock = TextIconLayoutBlock(textPlaceable,
                iconPlaceable,
                this,
                width,
                spacing,
                firstBaseline,
                lastBaseline))
    }
}

/**
 * Places the text and the icon; when both are present the icon goes above the text,
 * both centered horizontally.
 */
class TextIconLayoutBlock(
    private val textPlaceable: Placeable?,
    private val iconPlaceable: Placeable?,
    private val measureScope: MeasureScope,
    private val layoutWidth: Int,
    private val layoutHeight: Int,
    private val firstBaseline: Int?,
    private val lastBaseline: Int?
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        val text = textPlaceable
        val icon = iconPlaceable
        with(scope) {
            if (text != null && icon != null) {
                // The !! assumes the text child reports both baselines; if it does not, this
                // throws.
                val first: Int = firstBaseline!!
                val last: Int = lastBaseline!!
                with(measureScope) {
                    // Equal first and last baselines mean a single line of text, which selects the
                    // single-line offset.
                    val baselineOffset = (if (first == last) TextIconSpacing.SINGLE_LINE_BASELINE_OFFSET else TextIconSpacing.MULTI_LINE_BASELINE_OFFSET).roundToPx()
                    // Distance from the last text baseline to the bottom of the layout
                    val bottomOffset = y2_2.IndicatorHeight.roundToPx() + baselineOffset
                    // Distance from the top of the icon to the top of the text
                    val iconOffset = TextIconSpacing.ICON_BASELINE_OFFSET.roundToPx() + icon.height - first
                    val textX = (layoutWidth - text.width) / 2
                    // Text is centered, with its last baseline bottomOffset above the layout
                    // bottom; e.g. height 72, last 20 and bottomOffset 16 give textY 36.
                    val textY = layoutHeight - last - bottomOffset
                    text.placeRelative(textX, textY)
                    // The icon is centered, and its bottom lands ICON_BASELINE_OFFSET above the
                    // text's first baseline, since its top is textY + first - offset - icon
                    // height.
                    icon.placeRelative((layoutWidth - icon.width) / 2, textY - iconOffset)
                }
            } else if (text != null) {
                // With a single child, its vertical placement is left to placeTextOrIcon, using
                // the layout height.
                TextIconSpacing.placeTextOrIcon(scope, text, layoutHeight)
            } else if (icon != null) {
                TextIconSpacing.placeTextOrIcon(scope, icon, layoutHeight)
            }
        }
    }
}
