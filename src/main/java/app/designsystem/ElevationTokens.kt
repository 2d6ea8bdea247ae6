/*
 * Three elevation steps in dp: none 0, low 1 and high 6.
 */
package app.designsystem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object ElevationTokens {
    public val elevationNone: Dp = 0.0.dp

    public val elevationLow: Dp = 1.0.dp

    public val elevationHigh: Dp = 6.0.dp
}
