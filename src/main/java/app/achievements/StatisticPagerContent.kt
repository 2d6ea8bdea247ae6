/*
 * Supplies the pages of a statistics pager. Page 0 draws ratingPainter with statisticChart, page 1
 * draws commentsPainter, and any other page renders nothing.
 */
package app.achievements

import androidx.compose.runtime.Composer
import androidx.compose.foundation.pager.PagerScope as g_2
import ralmeren.RalmeRenModel
import ralmeren.statisticChart

class StatisticPagerContent(
    val ratingPainter: RalmeRenModel,
    val commentsPainter: RalmeRenModel,
) : Function4<g_2, Int, Composer, Int, Unit> {
    override fun invoke(pagerScope: g_2, page: Int, composer: Composer, changed: Int) {
        when (page) {
            0 -> statisticChart(ratingPainter, null, composer, 8, 2)
            1 -> statisticChart(commentsPainter, null, composer, 8, 2)
        }
    }
}
