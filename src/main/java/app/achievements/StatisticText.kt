package app.achievements

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * One statistic comment as plain text, called the way the pager's pages and StatisticTextLambda
 * call it: with the Composer, the changed flags and the default mask (bit 1: no modifier given).
 */
fun statisticText(text: String, modifier: Modifier?, composer: Composer, changed: Int, defaultFlags: Int) {
    val textModifier = if (defaultFlags and 0x2 != 0 || modifier == null) Modifier else modifier
    val content: @Composable () -> Unit = { Text(text = text, modifier = textModifier) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}
