package app.achievements

import rating.EventPayload
import rating.StatusEvent

/**
 * Each subtype picks its own renderer in AchievementsListContent.
 */
sealed class AchievementsState {
    data class Achievements(
        val negativeAchievements: AchievementList,
        val positiveAchievements: AchievementList,
    ) : AchievementsState()

    data class Statistic(
        val currentRating: Double,
        val comments: EventPayload.Comments,
        val ratingStatistic: StatusEvent,
    ) : AchievementsState()
}
