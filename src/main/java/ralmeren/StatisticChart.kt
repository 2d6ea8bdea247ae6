package ralmeren

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The rating chart card (RalmeRen), called the way the statistic pager's pages call it: with the
 * Composer, the changed flags and the default mask (bit 1: no modifier given).
 */
fun statisticChart(model: RalmeRenModel, modifier: Modifier?, composer: Composer, changed: Int, defaultFlags: Int) {
    val chartModifier = if (defaultFlags and 0x2 != 0 || modifier == null) Modifier else modifier
    val content: @Composable () -> Unit = { RalmeRen(model, chartModifier) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}
