/*
 * Immutable input for the details screen that splits achievements by type and FAQ entries by
 * category.
 */
package quality.details

import ru.zennomex.api.v3.model.QualityResultRatingAchievements
import ru.zennomex.api.v3.model.QualityResultRatingFaq

data class QualityDetailsState(
    val selectedTab: QualityTab,
    val achievements: List<QualityResultRatingAchievements>,
    val faq: List<QualityResultRatingFaq>
) {
    /**
     * Derived lists are filtered once at construction, and an achievement of any other type lands
     * in none of them.
     */
    val praiseAchievements = achievements.filter { it.type == QualityResultRatingAchievements.TypeEnum.PRAISE }
    val positiveFaq = faq.filter { QualityResultRatingFaq.CategoriesEnum.POSITIVE_ACHIEVEMENT in it.categories }

    val blockedAchievements = achievements.filter { it.type == QualityResultRatingAchievements.TypeEnum.CAN_BE_BLOCKED }
    val needsImprovementAchievements = achievements.filter { it.type == QualityResultRatingAchievements.TypeEnum.NEEDS_IMPROVEMENT }
    /**
     * A FAQ entry tagged with both categories appears in both lists.
     */
    val negativeFaq = faq.filter { QualityResultRatingFaq.CategoriesEnum.NEGATIVE_ACHIEVEMENT in it.categories }
}
