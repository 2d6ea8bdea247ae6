/*
 * Callback that draws the achievement and improvement lists again from values captured at
 * creation.
 */
package quality.details

import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import ru.zennomex.api.v3.model.QualityResultRatingAchievements

class AchievementsListLambda(
    val achievements: List<QualityResultRatingAchievements>,
    val improvements: List<QualityResultRatingAchievements>,
    val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Always forwards the stored flags with bit 1 set, so flags of 8 become 9; the changed
        // argument is unused.
        showQualityDetails(achievements, improvements, composer, flags or 1)
    }
}
