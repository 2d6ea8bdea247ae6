/*
 * Supplies item content for a lazy list of AchievementsState. Each index picks one state and
 * dispatches on its type: Achievements goes to achievementSections with onItemClick, and Statistic
 * goes to tabbedChart. Both branches build the same modifier, first through p0_2.h and then
 * through p0_2.n.
 */
package app.achievements

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import events.AchievementEvent
import app.layout2.p0_2

class AchievementsListContent(
    val achievementItems: List<AchievementsState>,
    val onItemClick: (AchievementEvent) -> Unit,
    val changedFlags: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The index must be valid for achievementItems, and the when covers both subclasses of the
        // sealed class.
        when (val state: AchievementsState = achievementItems[index]) {
            is AchievementsState.Achievements -> {
                achievementSections(
                    state.negativeAchievements,
                    state.positiveAchievements,
                    p0_2.n(p0_2.h(Modifier, 0.0f, 1), null, false, 3),
                    onItemClick,
                    composer,
                    0x1c8 or (changedFlags shl 0x3 and 0x1c00),
                    0
                )
            }
            is AchievementsState.Statistic -> {
                tabbedChart(
                    state,
                    p0_2.n(p0_2.h(Modifier, 0.0f, 1), null, false, 3),
                    composer,
                    0x38,
                    0
                )
            }
        }
    }
}
