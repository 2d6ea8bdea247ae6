/*
 * Bundles Compose State holders for an indicator's description text, three appearance fractions
 * and its progress.
 */
package belvirex

import androidx.compose.runtime.State as s0_2

data class IndicatorState(
    val description: s0_2<String>,
    val progressBarAppearanceProgress: s0_2<Float>,
    val progressBarDotAppearanceProgress: s0_2<Float>,
    val bodyAppearanceProgress: s0_2<Float>,
    val progress: s0_2<Float>
)
