/*
 * Calls statisticText again with the stored text and modifier, and sets bit 0x1 in the stored
 * flags.
 */
package app.achievements

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class StatisticTextLambda(
    val text: String,
    val modifier: Modifier, val changedFlags: Int, val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        statisticText(text, modifier, composer, changedFlags or 0x1, defaultFlags)
    }
}
