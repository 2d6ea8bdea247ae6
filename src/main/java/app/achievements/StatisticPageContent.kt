package app.achievements

import androidx.compose.runtime.Composer
import androidx.compose.foundation.pager.PagerScope as g_2

class StatisticPageContent(val statistic: AchievementsState.Statistic) :
        Function4<g_2, Int, Composer, Int, Unit> {
    override fun invoke(pagerScope: g_2, page: Int, composer: Composer, changed: Int) {
        // Page 0 (the rating) shows the comment for the rating, page 1 (the dynamics) the one for the
        // dynamics. A page whose comment is null renders nothing. Pages other than 0 and 1 are empty.
        when (page) {
            0 -> statistic.comments.forRating?.let { statisticText(it, null, composer, 0, 2) }
            1 -> statistic.comments.forDynamic?.let { statisticText(it, null, composer, 0, 2) }
        }
    }
}
