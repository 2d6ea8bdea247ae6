/*
 * Defines the app's Compose text styles, all drawing on one Roboto family so each weight and
 * italic setting resolves to a bundled font.
 */
package app.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ru.zennomex.driver.R

object AppTypography {
    /**
     * Registers six font files by weight and style, so the fontWeight and fontStyle of a text
     * style pick the matching file.
     */
    private val fontFamily = FontFamily(
            Font(R.font.roboto_regular, FontWeight.Normal),
            Font(R.font.roboto_black, FontWeight.Black),
            Font(R.font.roboto_bold, FontWeight.Bold),
            Font(R.font.roboto_medium, FontWeight.Medium),
            Font(R.font.roboto_italic, FontWeight.Normal, FontStyle.Italic),
            Font(R.font.roboto_medium_italic, FontWeight.Medium, FontStyle.Italic)
    )

    /**
     * Title is 18sp normal text on a 24sp line height, leaving 6sp of extra leading.
     */
    val title = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontSize = 18.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.15.sp
    )

    /**
     * Body is 14sp on a tight 16sp line height, with default letter spacing.
     */
    val body = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontSize = 14.sp,
            lineHeight = 16.sp
    )

    /**
     * Subtitle has the same size as title but uses Medium weight and an 18sp line height equal to
     * its font size.
     */
    val subtitle = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            fontSize = 18.sp,
            lineHeight = 18.sp,
            letterSpacing = 0.15.sp
    )

    /**
     * Headline is the largest style: 22sp Medium on 28sp lines with wider 0.3sp spacing.
     */
    val headline = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            fontSize = 22.sp,
            lineHeight = 28.sp,
            letterSpacing = 0.3.sp
    )
}
