/*
 * Draws a horizontally scrollable rating bar chart with a dashed-edged axis strip, a three-item
 * color legend and a scroll indicator. BarsStatistic creates one scroll state and hands it to the
 * bars, the axis strip and the indicator, so all of them follow the same offset. Drags on the
 * surrounding column feed that same state. Legend dots and bar colors both come from ratingColor,
 * which maps each rating level to a color resource.
 */
package app.ratings.chart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import chart.Bars
import chart.BarsAxis
import ralmeren.RalmeRenModel
import drawing.drawContentOffscreen
import kotlinx.coroutines.launch
import ru.zennomex.driver.R
import scroll.endEdgeFraction
import scroll.startEdgeFraction
import theme.LocalTypography
import kotlin.math.min

@Composable
fun BarsStatistic(
    modifier: Modifier,
    statistic: RalmeRenModel.ChartContent.ChartContentWithLegend,
    maxValue: Long,
    minValue: Size,
    steps: Int,
    minRatingToValue: Float,
    maxRatingToValue: Float,
) {
    // This is the one horizontal offset read by Bars, BarsChart and ScrollIndicator, so they stay
    // in step.
    val scrollState = rememberScrollState()
    // scrollBy suspends, so each drag delta is applied in a coroutine launched from this scope.
    val coroutineScope = rememberCoroutineScope()
    Box {
        Column(
            // Drags anywhere in the column scroll the bars
            modifier = modifier.pointerInput(Unit) {
                // The delta is negated: dragging right by 20 px scrolls back by 20 px, so the
                // content moves with the finger.
                detectHorizontalDragGestures { _, dragAmount ->
                    coroutineScope.launch { scrollState.scrollBy(-dragAmount) }
                }
            }
        ) {
            Box(modifier = Modifier.wrapContentHeight()) {
                Bars(
                    Modifier.padding(top = 12.dp).horizontalScroll(scrollState),
                    steps,
                    minValue,
                    maxRatingToValue,
                    RatingColorProvider,
                    statistic.entries.map { it.bar },
                )
            }
            BarsChart(
                statistic,
                maxValue,
                minValue,
                minRatingToValue,
                scrollState,
                Modifier.fillMaxWidth().height(28.dp),
            )
            Spacer(modifier = Modifier.height(24.dp))
            BarLegend(
                modifier = Modifier.wrapContentWidth().align(Alignment.CenterHorizontally),
                legend = statistic.legend,
            )
        }
        // It is placed after the column in the same Box, so it draws over the chart and matches
        // the column's size.
        ScrollIndicator(scrollState, Modifier.matchParentSize().padding(top = 8.dp))
    }
}

@Composable
fun BarsChart(
    statistic: RalmeRenModel.ChartContent.ChartContentWithLegend,
    maxValue: Long,
    minValue: Size,
    minRatingToValue: Float,
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
) {
    val lineColor = colorResource(id = R.color.wilhelm_icons_inactive_light_independent)
    Box(
        modifier = modifier.drawWithContent {
            if (statistic.entries.isNotEmpty()) {
                // minValue.width is used as the stroke width of both edge lines.
                val lineWidth = minValue.width
                val dash = 3.dp.toPx()
                val pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash, dash), 0f)
                // The rect spans from x 0 to minRatingToValue over the full strip height.
                val rect = Rect(Offset.Zero, Size(minRatingToValue, size.height))
                // This value is negative, so the offsets below move each line inward by half its
                // stroke. With stroke 2 and width 100 on a 28-high strip, the lines sit at x 1 and
                // 99 from y 1 to 27, which keeps the whole stroke inside the rect.
                val halfWidth = -(lineWidth / 2)
                val left = rect.left - halfWidth
                val top = rect.top - halfWidth
                val right = rect.right + halfWidth
                val bottom = rect.bottom + halfWidth
                // Dashed edge lines fade out as the bars scroll away from that edge
                drawLine(
                    lineColor,
                    Offset(left, top),
                    Offset(left, bottom),
                    lineWidth,
                    pathEffect = pathEffect,
                    alpha = 1f - scrollState.startEdgeFraction(),
                )
                drawLine(
                    lineColor,
                    Offset(right, top),
                    Offset(right, bottom),
                    lineWidth,
                    pathEffect = pathEffect,
                    alpha = 1f - scrollState.endEdgeFraction(),
                )
                // This call sits inside the isNotEmpty check, so with no entries the axis content
                // is not drawn either.
                drawContent()
            }
        },
        contentAlignment = Alignment.BottomStart,
    ) {
        BarsAxis(minRatingToValue, maxValue, statistic.axis, scrollState)
    }
}

@Composable
fun ColorDot(
    modifier: Modifier,
    color: Color,
) {
    Canvas(modifier = modifier) {
        // Using the smaller side makes the circle fit. Centering it at (radius, radius) puts it at
        // the top start of a non-square box.
        val radius = min(size.width, size.height) / 2
        drawCircle(color, radius, Offset(radius, radius))
    }
}

@Composable
fun BarLegendItem(
    modifier: Modifier,
    item: RalmeRenModel.RatingLegend.LegendEntry,
) {
    Row(
        modifier = modifier.wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A Single entry gets one dot. A Range entry gets two overlapping dots for its start and
        // end levels.
        when (item) {
            is RalmeRenModel.RatingLegend.LegendEntry.Single ->
                ColorDot(Modifier.size(8.dp), ratingColor(item.level))
            is RalmeRenModel.RatingLegend.LegendEntry.Range ->
                DoubleColorDot(
                    Modifier.width(14.dp).height(8.dp),
                    ratingColor(item.startLevel),
                    ratingColor(item.endLevel),
                )
        }
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = item.title,
            modifier = Modifier.wrapContentWidth(),
            color = colorResource(id = R.color.wilhelm_texts_secondary_light_independent),
            style = LocalTypography.current.caption,
        )
    }
}

@Composable
fun DoubleColorDot(
    modifier: Modifier,
    firstColor: Color,
    secondColor: Color,
) {
    Canvas(modifier = modifier.drawWithContent(drawContentOffscreen)) {
        val height = size.height
        val two = 2
        val radius = height / two
        // With the 14 by 8 legend size, radius is 4 and overlap is 2*4*2 - 14 = 2, the amount two
        // 8-wide dots overlap side by side.
        val overlap = two * radius * two - size.width
        // The second dot is drawn first, at the end edge (center x 10 in the 14-wide case).
        drawCircle(secondColor, radius, Offset(size.width - radius, radius), blendMode = BlendMode.SrcOut)
        // Cut a gap around the first dot out of the second one
        drawCircle(Color.Black, radius + overlap, Offset(radius, radius), blendMode = BlendMode.DstOut)
        // It is drawn last so the cut does not erase it; Src replaces whatever lies beneath.
        drawCircle(firstColor, radius, Offset(radius, radius), blendMode = BlendMode.Src)
    }
}

@Composable
fun BarLegend(
    modifier: Modifier,
    legend: RalmeRenModel.RatingLegend,
) {
    // The legend always shows exactly three items, first, second and third, separated by 28 dp.
    val spacing = 28.dp
    Row(modifier = modifier) {
        BarLegendItem(Modifier.wrapContentWidth(), legend.first)
        Spacer(modifier = Modifier.width(spacing))
        BarLegendItem(Modifier.wrapContentWidth(), legend.second)
        Spacer(modifier = Modifier.width(spacing))
        BarLegendItem(Modifier.wrapContentWidth(), legend.third)
    }
}

@Composable
fun ratingColor(ratingLevel: RalmeRenModel.RatingLevel): Color {
    // The when is used as an expression without else, so these four branches cover every rating
    // level. Each branch reads a color resource.
    return when (ratingLevel) {
        RalmeRenModel.RatingLevel.Highest -> colorResource(id = R.color.wilhelm_texts_accent_light_independent)
        RalmeRenModel.RatingLevel.High -> colorResource(id = R.color.wilhelm_pastels_wealth)
        RalmeRenModel.RatingLevel.Medium -> colorResource(id = R.color.wilhelm_messages_attention)
        RalmeRenModel.RatingLevel.Low -> colorResource(id = R.color.wilhelm_texts_warning)
    }
}
