/*
 * Calls tabbedChart again with the stored statistic and modifier, and sets bit 0x1 in the stored
 * changed flags.
 */
package app.achievements

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class StatisticLambda(
    val statistic: AchievementsState.Statistic,
    val modifier: Modifier,
    val changedFlags: Int, val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        tabbedChart(statistic, modifier, composer, changedFlags or 0x1, defaultFlags)
    }
}
