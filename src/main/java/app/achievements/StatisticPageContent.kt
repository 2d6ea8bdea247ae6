package app.achievements

import androidx.compose.runtime.Composer
import androidx.compose.foundation.pager.PagerScope as g_2

class StatisticPageContent(val statistic: AchievementsState.Statistic) :
        Function4<g_2, Int, Composer, Int, Unit> {
    override fun invoke(pagerScope: g_2, page: Int, composer: Composer, changed: Int) {
        // A page whose comment is null renders nothing. Pages other than 0 and 1 are empty.
        when (page) {
            0 -> statistic.comments.first?.let { statisticText(it, null, composer, 0, 2) }
            1 -> statistic.comments.second?.let { statisticText(it, null, composer, 0, 2) }
        }
    }
}
