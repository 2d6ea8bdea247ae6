/*
 * The two kinds of row in the achievements list are a pair of achievement lists or a rating
 * statistic with comments.
 */
package app.achievements

import quality.EventPayload
import quality.StatusEvent

sealed class AchievementsState {
    data class Achievements(
        val negativeAchievements: AchievementList,
        val positiveAchievements: AchievementList,
    ) : AchievementsState()

    data class Statistic(
        val currentRating: Double,
        val comments: EventPayload.Comment,
        val ratingStatistic: StatusEvent,
    ) : AchievementsState()
}
