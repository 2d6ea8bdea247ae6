/*
 * Callback that redraws only the positive achievements list from captured values.
 */
package quality.details

import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import ru.zennomex.api.v3.model.QualityResultRatingAchievements

/**
 * Повторный вызов списка позитивных достижений при рекомпозиции
 */
class AchievementsOnlyLambda(
    val achievements: List<QualityResultRatingAchievements>,
    val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Ignores changed and passes the captured flags with the lowest bit forced on, so 8
        // becomes 9.
        showPositiveAchievements(achievements, composer, flags or 1)
    }
}
