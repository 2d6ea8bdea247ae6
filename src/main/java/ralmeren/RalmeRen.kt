/*
 * Renders a rating summary card. RalmeRen wraps RatingSummary in an elevated, rounded Card.
 * RatingSummary stacks the current rating, the title and ChartBars in a column. ChartBars hands
 * the model's chart content to one of two chart composables. It works in two passes: the first
 * composition draws an empty full-width Spacer only to learn its width and store a per-bar Size in
 * remembered state, and writing that state triggers the recomposition that shows the real chart.
 */
package ralmeren

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import chartbars.ChartBarsWithLegend
import chartbars.ChartBarsWithStatistic

import ralmeren.RalmeRenModel.ChartContent

import ru.zennomex.driver.R

@Composable
fun RalmeRen(
    model: RalmeRenModel,
    modifier: Modifier = Modifier,
) {
    // Read once and used both for the Card and as the color that RatingSummary forwards to
    // ChartBars.
    val backgroundColor = colorResource(id = R.color.wilhelm_bg_actions)

    Card(
        modifier = modifier.wrapContentHeight(),
        backgroundColor = backgroundColor,
        elevation = 16.dp,
        shape = RoundedCornerShape(16.dp)
    ) {
        RatingSummary(
            Modifier.wrapContentHeight().padding(20.dp),
            backgroundColor,
            model
        )
    }
}

@Composable
fun ChartBars(
    modifier: Modifier,
    color: Color,
    count: Int,
    content: ChartContent
) {
    val spacing = 4.dp
    // Holds the measured per-bar Size. It is null until the first draw pass, and remember keeps it
    // across recompositions.
    val column = remember { mutableStateOf<Size?>(null) }
    val targetRadius = column.value

    if (targetRadius == null) {
        // Measures the available width once to derive the size of a single bar.
        Spacer(
            modifier = modifier
                .fillMaxWidth()
                .drawWithContent {
                    // Splits the width into count bars with count - 1 gaps between them, giving
                    // count * 2 - 1 equal slots. With count 100 and a width of 1990 px, each slot
                    // is 10 px wide, and the height is fixed at 20 dp. Writing the state here
                    // schedules the recomposition that takes the else branch.
                    column.value = Size(size.width / (count * 2 - 1), 20.dp.toPx())
                },
        )
    } else {
        // Counts slots only for the bars actually present, capped at count: 5 entries give 9 slots
        // (5 bars, 4 gaps), and an empty list gives -1, clamped to 0.
        val targetWidth = (minOf(content.entries.size, count) * 2 - 1).coerceAtLeast(0)
        // Total row width in pixels, passed on as rowAnimTarget: 10 px slots times 9 slots gives
        // 90 px, and no entries give 0.
        val rowTarget = targetRadius.width * targetWidth

        // ChartContent is sealed with these two subclasses, so the two branches cover every value.
        when (content) {
            is ChartContent.ChartContentWithLegend ->
                ChartBarsWithLegend(
                    modifier,
                    content,
                    color,
                    targetRadius,
                    count,
                    rowTarget,
                    spacing
                )
            is ChartContent.ChartContentWithStatistic ->
                ChartBarsWithStatistic(
                    statistic = content,
                    count = count,
                    spacing =  spacing,
                    columnWidth = targetRadius,
                    rowAnimTarget = rowTarget,
                    color = color,
                    modifier = modifier
                )
        }
    }
}

@Composable
fun RatingSummary(
    modifier: Modifier,
    backgroundColor: Color,
    summary: RalmeRenModel
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            modifier = Modifier.wrapContentHeight(),
            text = summary.currentRating.toString(),
            color = colorResource(R.color.wilhelm_texts_primary_light_independent),
            style = MaterialTheme.typography.h1
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            modifier = Modifier.wrapContentHeight(),
            text = summary.title,
            color = colorResource(R.color.wilhelm_texts_secondary_light_independent),
            style = MaterialTheme.typography.button
        )

        Spacer(modifier = Modifier.height(20.dp))

        // A fixed height of 100 dp and 100 bar slots, so the first pass divides the column width
        // into 199 slots.
        ChartBars(
            modifier = Modifier
                .height(100.dp),
            backgroundColor,
            100,
            content = summary.statistic
        )
    }
}
