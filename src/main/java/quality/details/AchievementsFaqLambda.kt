/*
 * Recomposition callback that redraws the quality details screen from the captured achievement and
 * improvement lists.
 */
package quality.details

import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import ru.zennomex.api.v3.model.QualityResultRatingAchievements

class AchievementsFaqLambda(
    val achievements: List<QualityResultRatingAchievements>,
    val improvements: List<QualityResultRatingAchievements>,
    val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored, and the stored flags are passed on with the
        // lowest bit set.
        showQualityDetails(achievements, improvements, composer, flags or 1)
    }
}
