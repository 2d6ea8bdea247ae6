package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTypography

/** The design system's text styles as the composables read them through [LocalTypography]. */
class Typography(
    val title: TextStyle,
    val body: TextStyle,
    val description: TextStyle,
    val caption: TextStyle
)

/** The app's fonts (AppTypography): titles and body text as they are, descriptions and captions smaller. */
val LocalTypography = staticCompositionLocalOf {
    Typography(
        title = AppTypography.title,
        body = AppTypography.body,
        description = AppTypography.body.copy(fontSize = 13.sp),
        caption = AppTypography.body.copy(fontSize = 12.sp, lineHeight = 14.sp)
    )
}
