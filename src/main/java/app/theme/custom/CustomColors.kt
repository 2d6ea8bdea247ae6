/*
 * Holds extra theme colors not covered by the standard palette.
 */
package app.theme.custom

import androidx.compose.ui.graphics.Color

internal data class CustomColors(
        val wilhelmBgActions: Color
)
