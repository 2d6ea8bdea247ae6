/*
 * Supplies the size, weight, family, letter spacing and line height for each of the fifteen styles
 * that TextStyles builds, plus a labelText getter. Many tokens are not literals but point at an
 * earlier token, forming chains. The body, display, headline and titleLarge weights all lead back
 * to FontTokens.mediumWeight. The label, titleMedium and titleSmall weights lead to
 * FontTokens.regularWeight. Every family currently resolves to FontFamily.Default.
 */
package app.designsystem

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Each chained val must stay below the val it reads. Object properties initialize top to bottom,
 * and reading one whose initializer has not run gives null.
 */
internal object TypographyTokens {
    /**
     * Three hops, plainFamily to brandFamily to defaultFamily, end at FontFamily.Default.
     */
    internal val bodyLargeFamily: FontFamily = FontTokens.plainFamily

    internal val bodyLargeFontSize: androidx.compose.ui.unit.TextUnit = 16.sp

    /**
     * Root of the Medium chain: changing it alters the ten weights from bodyLarge through
     * titleLarge.
     */
    internal val bodyLargeFontWeight: FontWeight = FontTokens.mediumWeight

    internal val bodyLargeLetterSpacing: androidx.compose.ui.unit.TextUnit = 0.5.sp

    internal val bodyLargeLineHeight: androidx.compose.ui.unit.TextUnit = 24.0.sp

    /**
     * The body families copy one another in declaration order, so moving this val above
     * bodyLargeFamily would make it null at init.
     */
    internal val bodyMediumFamily: FontFamily = bodyLargeFamily

    internal val bodyMediumFontSize: androidx.compose.ui.unit.TextUnit = 14.sp

    internal val bodyMediumFontWeight: FontWeight = bodyLargeFontWeight

    internal val bodyMediumLetterSpacing: androidx.compose.ui.unit.TextUnit = 0.2.sp

    internal val bodyMediumLineHeight: androidx.compose.ui.unit.TextUnit = 20.0.sp

    internal val bodySmallFamily: FontFamily = bodyMediumFamily

    internal val bodySmallFontSize: androidx.compose.ui.unit.TextUnit = 12.sp

    internal val bodySmallFontWeight: FontWeight = bodyMediumFontWeight

    internal val bodySmallLetterSpacing: androidx.compose.ui.unit.TextUnit = 0.4.sp

    internal val bodySmallLineHeight: androidx.compose.ui.unit.TextUnit = 16.0.sp

    /**
     * Starts the display family chain at defaultFamily instead of plainFamily. Both give
     * FontFamily.Default today, but a change to plainFamily or brandFamily leaves the display,
     * headline and titleLarge families as they are.
     */
    internal val displayLargeFamily: FontFamily = FontTokens.defaultFamily

    internal val displayLargeFontSize: androidx.compose.ui.unit.TextUnit = 57.sp

    /**
     * The display weights continue the body chain, so they are Medium rather than a weight of
     * their own.
     */
    internal val displayLargeFontWeight: FontWeight = bodySmallFontWeight

    internal val displayLargeLetterSpacing: androidx.compose.ui.unit.TextUnit = -0.2.sp

    internal val displayLargeLineHeight: androidx.compose.ui.unit.TextUnit = 64.0.sp

    internal val displayMediumFamily: FontFamily = displayLargeFamily

    internal val displayMediumFontSize: androidx.compose.ui.unit.TextUnit = 45.sp

    internal val displayMediumFontWeight: FontWeight = displayLargeFontWeight

    /**
     * From here through titleLarge, letter spacing is written as 0.0 sp in each token rather than
     * chained.
     */
    internal val displayMediumLetterSpacing: androidx.compose.ui.unit.TextUnit = 0.0.sp

    internal val displayMediumLineHeight: androidx.compose.ui.unit.TextUnit = 52.0.sp

    internal val displaySmallFamily: FontFamily = displayMediumFamily

    internal val displaySmallFontSize: androidx.compose.ui.unit.TextUnit = 36.sp

    internal val displaySmallFontWeight: FontWeight = displayMediumFontWeight

    internal val displaySmallLetterSpacing: androidx.compose.ui.unit.TextUnit = 0.0.sp

    internal val displaySmallLineHeight: androidx.compose.ui.unit.TextUnit = 44.0.sp

    internal val headlineLargeFamily: FontFamily = displaySmallFamily

    internal val headlineLargeFontSize: androidx.compose.ui.unit.TextUnit = 32.sp

    internal val headlineLargeFontWeight: FontWeight = displaySmallFontWeight

    internal val headlineLargeLetterSpacing: androidx.compose.ui.unit.TextUnit = 0.0.sp

    internal val headlineLargeLineHeight: androidx.compose.ui.unit.TextUnit = 40.0.sp

    internal val headlineMediumFamily: FontFamily = headlineLargeFamily

    internal val headlineMediumFontSize: androidx.compose.ui.unit.TextUnit = 28.sp

    internal val headlineMediumFontWeight: FontWeight = headlineLargeFontWeight

    internal val headlineMediumLetterSpacing: androidx.compose.ui.unit.TextUnit = 0.0.sp

    internal val headlineMediumLineHeight: androidx.compose.ui.unit.TextUnit = 36.0.sp

    internal val headlineSmallFamily: FontFamily = headlineMediumFamily

    internal val headlineSmallFontSize: androidx.compose.ui.unit.TextUnit = 24.sp

    internal val headlineSmallFontWeight: FontWeight = headlineMediumFontWeight

    internal val headlineSmallLetterSpacing: androidx.compose.ui.unit.TextUnit = 0.0.sp

    internal val headlineSmallLineHeight: androidx.compose.ui.unit.TextUnit = 32.0.sp

    /**
     * The label family chain starts from brandFamily, one hop shorter than the body chain's start
     * at plainFamily.
     */
    internal val labelLargeFamily: FontFamily = FontTokens.brandFamily

    internal val labelLargeFontSize: androidx.compose.ui.unit.TextUnit = 14.sp

    /**
     * Root of the Normal chain, which the labelMedium, labelSmall, titleMedium and titleSmall
     * weights follow.
     */
    internal val labelLargeFontWeight: FontWeight = FontTokens.regularWeight

    internal val labelLargeLetterSpacing: androidx.compose.ui.unit.TextUnit = 0.1.sp

    internal val labelLargeLineHeight: androidx.compose.ui.unit.TextUnit = 20.0.sp

    internal val labelMediumFamily: FontFamily = labelLargeFamily

    internal val labelMediumFontSize: androidx.compose.ui.unit.TextUnit = 12.sp

    internal val labelMediumFontWeight: FontWeight = labelLargeFontWeight

    internal val labelMediumLetterSpacing: androidx.compose.ui.unit.TextUnit = 0.5.sp

    internal val labelMediumLineHeight: androidx.compose.ui.unit.TextUnit = 16.0.sp

    internal val labelSmallFamily: FontFamily = labelMediumFamily

    internal val labelSmallFontSize: androidx.compose.ui.unit.TextUnit = 11.sp

    internal val labelSmallFontWeight: FontWeight = labelMediumFontWeight

    /**
     * labelMedium and labelSmall share 16 sp lines and 0.5 sp spacing; only the font size differs,
     * 12 against 11.
     */
    internal val labelSmallLetterSpacing: androidx.compose.ui.unit.TextUnit = 0.5.sp

    internal val labelSmallLineHeight: androidx.compose.ui.unit.TextUnit = 16.0.sp

    /**
     * titleLarge reads headlineSmall's family and weight, so it sits on the Medium chain, unlike
     * the other two titles.
     */
    internal val titleLargeFamily: FontFamily = headlineSmallFamily

    internal val titleLargeFontSize: androidx.compose.ui.unit.TextUnit = 22.sp

    internal val titleLargeFontWeight: FontWeight = headlineSmallFontWeight

    internal val titleLargeLetterSpacing: androidx.compose.ui.unit.TextUnit = 0.0.sp

    internal val titleLargeLineHeight: androidx.compose.ui.unit.TextUnit = 28.0.sp

    /**
     * titleMedium and titleSmall read the label tokens instead, which gives them Normal weight.
     */
    internal val titleMediumFamily: FontFamily = labelSmallFamily

    internal val titleMediumFontSize: androidx.compose.ui.unit.TextUnit = 16.sp

    internal val titleMediumFontWeight: FontWeight = labelSmallFontWeight

    internal val titleMediumLetterSpacing: androidx.compose.ui.unit.TextUnit = 0.2.sp

    internal val titleMediumLineHeight: androidx.compose.ui.unit.TextUnit = 24.0.sp

    internal val titleSmallFamily: FontFamily = titleMediumFamily

    internal val titleSmallFontSize: androidx.compose.ui.unit.TextUnit = 14.sp

    internal val titleSmallFontWeight: FontWeight = titleMediumFontWeight

    internal val titleSmallLetterSpacing: androidx.compose.ui.unit.TextUnit = 0.1.sp

    internal val titleSmallLineHeight: androidx.compose.ui.unit.TextUnit = 20.0.sp

    /** The style of a button's label: labelLarge. Read when used, as TextStyles reads these tokens. */
    internal val labelText: androidx.compose.ui.text.TextStyle
        get() = TextStyles.labelLargeStyle
}
