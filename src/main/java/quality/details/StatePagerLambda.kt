/*
 * Draws one pager page. Page 0 shows blocked and needs-improvement achievements, page 1 shows
 * praise achievements, and any other page draws nothing.
 */
package quality.details

import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.pager.PagerScope as g_2

class StatePagerLambda(
    val state: QualityDetailsState,
) : Lambda<Unit>(4), Function4<g_2, Int, Composer, Int, Unit> {
    override fun invoke(scope: g_2, page: Int, composer: Composer, changed: Int) {
        // The page is compared only when the caller did not already report its state
        val dirty = if ((changed and 112) == 0) {
            // Bit 32 marks the page as changed and bit 16 marks it as unchanged.
            changed or (if (composer.changed(page)) 32 else 16)
        } else {
            changed
        }
        // Skips only when the masked bits equal 144. With changed 128 and the page unchanged,
        // dirty is 144 and the page is skipped; with changed 0 it is 16, so the page redraws.
        if ((dirty and 657 xor 144) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            when (page) {
                0 -> {
                    // Each branch uses its own group key so that switching pages replaces the
                    // content.
                    composer.startReplaceableGroup(-1837739900)
                    showQualityDetails(state.blockedAchievements, state.needsImprovementAchievements, composer, 72)
                    composer.endReplaceableGroup()
                }
                1 -> {
                    composer.startReplaceableGroup(-1837739703)
                    showPositiveAchievements(state.praiseAchievements, composer, 8)
                    composer.endReplaceableGroup()
                }
                else -> {
                    composer.startReplaceableGroup(-1837739587)
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
