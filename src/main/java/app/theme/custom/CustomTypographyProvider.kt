/*
 * Declares the composition locals that carry the custom colors and typography.
 */
package app.theme.custom

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.theme.AppTypography

/**
 * This default is used only where no provider supplies a value, and it leaves the action
 * background as Color.Unspecified.
 */
internal val LocalCustomProperties = staticCompositionLocalOf {
    CustomColors(
            wilhelmBgActions = Color.Unspecified
    )
}

/**
 * Because this is a static local, providing a new value recomposes the whole subtree below that
 * provider.
 */
internal val LocalCustomTypography = staticCompositionLocalOf {
    // The default takes body1 from AppTypography.title, subtitle1 from subtitle, headline6 from
    // headline and body2 from body. body, title and button stay TextStyle.Default.
    CustomTypography(
            body = TextStyle.Default,
            title = TextStyle.Default,
            body1 = AppTypography.title,
            subtitle1 = AppTypography.subtitle,
            headline6 = AppTypography.headline,
            body2 = AppTypography.body,
            button = TextStyle.Default
    )
}
