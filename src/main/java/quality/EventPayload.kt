package quality

import ru.zennomex.api.v3.model.QualityResultRatingAchievements
import ru.zennomex.api.v3.model.QualityResultRatingFaq

/**
 * The driver's quality result as the app reads it (mapQualityResult): the rating, its comments, the
 * achievements and the faq.
 */
data class EventPayload(
    val rating: Double,
    val comments: Comment,
    val achievements: Achievements,
    val faq: List<QualityResultRatingFaq>
) {
    data class Comment(
        val forRating: String?,
        val forDynamic: String?,
        val evaluationComment: String
    )

    data class Achievements(
        val items: List<QualityResultRatingAchievements>
    )
}
