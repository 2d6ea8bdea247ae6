/*
 * Font family and weight tokens; each family refers to the one above it, so all three resolve to
 * FontFamily.Default.
 */
package app.designsystem

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

internal object FontTokens {
    val defaultFamily: FontFamily = FontFamily.Default

    /**
     * Keep this below defaultFamily; read before its initializer runs, it would still be null.
     */
    val brandFamily: FontFamily = FontTokens.defaultFamily

    val plainFamily: FontFamily = FontTokens.brandFamily

    val mediumWeight: FontWeight = FontWeight.Medium

    val regularWeight: FontWeight = FontWeight.Normal
}
