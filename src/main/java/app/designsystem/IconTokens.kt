/*
 * Holds one size token, 24 dp, for filled icons.
 */
package app.designsystem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object IconTokens {
    val FilledIconSize: Dp = 24.0.dp
}
