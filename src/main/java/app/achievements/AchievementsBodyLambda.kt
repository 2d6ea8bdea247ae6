/*
 * A Function2 that keeps its arguments and calls achievementSections again with a new composer. It
 * ignores the changed value it receives and ORs 0x1 into the stored flags, so 0x6 becomes 0x7.
 */
package app.achievements

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import events.AchievementEvent

class AchievementsBodyLambda(
    val negativeAchievements: AchievementList,
    val positiveAchievements: AchievementList,
    val modifier: Modifier,
    val onItemClick: (AchievementEvent) -> Unit,
    val changedFlags: Int, val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        achievementSections(
            negativeAchievements,
            positiveAchievements,
            modifier,
            onItemClick,
            composer,
            changedFlags or 0x1,
            defaultFlags
        )
    }
}
