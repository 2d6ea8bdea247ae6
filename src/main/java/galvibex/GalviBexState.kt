/*
 * News values of the GalviBex store; Loaded carries the selected tab and the achievements and FAQ
 * lists that the fragment forwards to the details sheet.
 */
package galvibex

import quality.details.QualityTab
import ru.zennomex.api.v3.model.QualityResultRatingAchievements
import ru.zennomex.api.v3.model.QualityResultRatingFaq

internal sealed class GalviBexState {
    class Loaded(
        val selectedTab: QualityTab,
        val achievements: List<QualityResultRatingAchievements>,
        val faq: List<QualityResultRatingFaq>
    ) : GalviBexState()
}
