package chartbars

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ralmeren.RalmeRenModel
import ralmeren.RalmeRenModel.ChartContent
import ralmeren.RatingBars
import ru.zennomex.driver.R

/**
 * The measured bars of a rating chart (ralmeren.ChartBars) with the chart's three legend entries
 * below them.
 */
@Composable
fun ChartBarsWithLegend(
    modifier: Modifier,
    content: ChartContent.ChartContentWithLegend,
    color: Color,
    columnWidth: Size,
    count: Int,
    rowTarget: Float,
    spacing: Dp,
) {
    Column {
        RatingBars(modifier, count, columnWidth, spacing, { ratingColor(it) }, content.entries.map { it.tripRating })
        Spacer(modifier = Modifier.height(12.dp))
        Row {
            listOf(content.legend.first, content.legend.second, content.legend.third).forEach { entry ->
                entry.text?.let {
                    Text(text = it, color = colorResource(R.color.wilhelm_texts_secondary_light_independent))
                    Spacer(modifier = Modifier.width(spacing * 4))
                }
            }
        }
    }
}

/** The measured bars of a rating chart (ralmeren.ChartBars) whose content carries a statistic. */
@Composable
fun ChartBarsWithStatistic(
    statistic: ChartContent.ChartContentWithStatistic,
    count: Int,
    spacing: Dp,
    columnWidth: Size,
    rowAnimTarget: Float,
    color: Color,
    modifier: Modifier,
) {
    RatingBars(modifier, count, columnWidth, spacing, { ratingColor(it) }, statistic.entries.map { it.tripRating })
}

@Composable
private fun ratingColor(ratingLevel: RalmeRenModel.RatingLevel?): Color = when (ratingLevel) {
    RalmeRenModel.RatingLevel.Highest -> colorResource(R.color.wilhelm_texts_accent_light_independent)
    RalmeRenModel.RatingLevel.High -> colorResource(R.color.wilhelm_pastels_wealth)
    RalmeRenModel.RatingLevel.Medium -> colorResource(R.color.wilhelm_messages_attention)
    RalmeRenModel.RatingLevel.Low -> colorResource(R.color.wilhelm_texts_warning)
    null -> colorResource(R.color.wilhelm_icons_informative_light_independent)
}
