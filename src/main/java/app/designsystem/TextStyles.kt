/*
 * Builds the fifteen Compose TextStyle values of the type scale, each from the size, weight,
 * family, letter spacing and line height in TypographyTokens. Every other TextStyle field is
 * passed as null or TextAlign.Unspecified, which Compose treats as not set. So when one of these
 * is merged onto another style, those fields keep the other style's values. All styles are created
 * once, on first access to the object, and that access also initializes TypographyTokens and,
 * through it, FontTokens.
 */
package app.designsystem

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

internal object TextStyles {
    /**
     * Resolves to 16 sp Medium in FontFamily.Default with 0.5 sp spacing and 24 sp lines, a 1.5
     * ratio. Its weight token heads the chain that the body, display, headline and titleLarge
     * weights copy.
     */
    internal val bodyLargeStyle: TextStyle = TextStyle(
        fontSize = TypographyTokens.bodyLargeFontSize,
        fontWeight = TypographyTokens.bodyLargeFontWeight,
        fontStyle = null,
        fontSynthesis = null,
        fontFamily = TypographyTokens.bodyLargeFamily,
        fontFeatureSettings = null,
        letterSpacing = TypographyTokens.bodyLargeLetterSpacing,
        baselineShift = null,
        textGeometricTransform = null,
        localeList = null,
        textDecoration = null,
        shadow = null,
        textAlign = TextAlign.Unspecified,
        lineHeight = TypographyTokens.bodyLargeLineHeight,
        textIndent = null
    )

    /**
     * Comes out at 14 sp, Medium, 0.2 sp spacing and 20 sp lines, so each line is 20 / 14 ≈ 1.43
     * times the font size. Family and weight are copied from bodyLarge's tokens.
     */
    internal val bodyMediumStyle: TextStyle = TextStyle(
        fontSize = TypographyTokens.bodyMediumFontSize,
        fontWeight = TypographyTokens.bodyMediumFontWeight,
        fontStyle = null,
        fontSynthesis = null,
        fontFamily = TypographyTokens.bodyMediumFamily,
        fontFeatureSettings = null,
        letterSpacing = TypographyTokens.bodyMediumLetterSpacing,
        baselineShift = null,
        textGeometricTransform = null,
        localeList = null,
        textDecoration = null,
        shadow = null,
        textAlign = TextAlign.Unspecified,
        lineHeight = TypographyTokens.bodyMediumLineHeight,
        textIndent = null
    )

    /**
     * Smallest body style: 12 sp, Medium, 0.4 sp spacing and 16 sp lines, 16 / 12 ≈ 1.33. Its
     * weight token is the one displayLarge's weight points to.
     */
    internal val bodySmallStyle: TextStyle = TextStyle(
        fontSize = TypographyTokens.bodySmallFontSize,
        fontWeight = TypographyTokens.bodySmallFontWeight,
        fontStyle = null,
        fontSynthesis = null,
        fontFamily = TypographyTokens.bodySmallFamily,
        fontFeatureSettings = null,
        letterSpacing = TypographyTokens.bodySmallLetterSpacing,
        baselineShift = null,
        textGeometricTransform = null,
        localeList = null,
        textDecoration = null,
        shadow = null,
        textAlign = TextAlign.Unspecified,
        lineHeight = TypographyTokens.bodySmallLineHeight,
        textIndent = null
    )

    /**
     * Largest size in the object, 57 sp on 64 sp lines, and the only negative letter spacing, −0.2
     * sp, which draws glyphs slightly closer. The family comes directly from
     * FontTokens.defaultFamily rather than through plainFamily.
     */
    internal val displayLargeStyle: TextStyle = TextStyle(
        fontSize = TypographyTokens.displayLargeFontSize,
        fontWeight = TypographyTokens.displayLargeFontWeight,
        fontStyle = null,
        fontSynthesis = null,
        fontFamily = TypographyTokens.displayLargeFamily,
        fontFeatureSettings = null,
        letterSpacing = TypographyTokens.displayLargeLetterSpacing,
        baselineShift = null,
        textGeometricTransform = null,
        localeList = null,
        textDecoration = null,
        shadow = null,
        textAlign = TextAlign.Unspecified,
        lineHeight = TypographyTokens.displayLargeLineHeight,
        textIndent = null
    )

    /**
     * 45 sp on 52 sp lines with 0.0 sp spacing. That zero is a set value, unlike the null fields,
     * so in a merge it replaces any inherited spacing.
     */
    internal val displayMediumStyle: TextStyle = TextStyle(
        fontSize = TypographyTokens.displayMediumFontSize,
        fontWeight = TypographyTokens.displayMediumFontWeight,
        fontStyle = null,
        fontSynthesis = null,
        fontFamily = TypographyTokens.displayMediumFamily,
        fontFeatureSettings = null,
        letterSpacing = TypographyTokens.displayMediumLetterSpacing,
        baselineShift = null,
        textGeometricTransform = null,
        localeList = null,
        textDecoration = null,
        shadow = null,
        textAlign = TextAlign.Unspecified,
        lineHeight = TypographyTokens.displayMediumLineHeight,
        textIndent = null
    )

    /**
     * 36 sp on 44 sp lines, 8 sp of leading, with Medium weight and zero spacing passed down the
     * display chain.
     */
    internal val displaySmallStyle: TextStyle = TextStyle(
        fontSize = TypographyTokens.displaySmallFontSize,
        fontWeight = TypographyTokens.displaySmallFontWeight,
        fontStyle = null,
        fontSynthesis = null,
        fontFamily = TypographyTokens.displaySmallFamily,
        fontFeatureSettings = null,
        letterSpacing = TypographyTokens.displaySmallLetterSpacing,
        baselineShift = null,
        textGeometricTransform = null,
        localeList = null,
        textDecoration = null,
        shadow = null,
        textAlign = TextAlign.Unspecified,
        lineHeight = TypographyTokens.displaySmallLineHeight,
        textIndent = null
    )

    /**
     * 32 sp on 40 sp lines, Medium, zero spacing. Family and weight come from the display tokens,
     * so changing those moves the headlines too.
     */
    internal val headlineLargeStyle: TextStyle = TextStyle(
        fontSize = TypographyTokens.headlineLargeFontSize,
        fontWeight = TypographyTokens.headlineLargeFontWeight,
        fontStyle = null,
        fontSynthesis = null,
        fontFamily = TypographyTokens.headlineLargeFamily,
        fontFeatureSettings = null,
        letterSpacing = TypographyTokens.headlineLargeLetterSpacing,
        baselineShift = null,
        textGeometricTransform = null,
        localeList = null,
        textDecoration = null,
        shadow = null,
        textAlign = TextAlign.Unspecified,
        lineHeight = TypographyTokens.headlineLargeLineHeight,
        textIndent = null
    )

    /**
     * 28 sp on 36 sp lines, the same 8 sp of leading as the other headlines, with Medium weight
     * and zero spacing.
     */
    internal val headlineMediumStyle: TextStyle = TextStyle(
        fontSize = TypographyTokens.headlineMediumFontSize,
        fontWeight = TypographyTokens.headlineMediumFontWeight,
        fontStyle = null,
        fontSynthesis = null,
        fontFamily = TypographyTokens.headlineMediumFamily,
        fontFeatureSettings = null,
        letterSpacing = TypographyTokens.headlineMediumLetterSpacing,
        baselineShift = null,
        textGeometricTransform = null,
        localeList = null,
        textDecoration = null,
        shadow = null,
        textAlign = TextAlign.Unspecified,
        lineHeight = TypographyTokens.headlineMediumLineHeight,
        textIndent = null
    )

    /**
     * 24 sp on 32 sp lines, Medium, zero spacing. titleLarge copies its family and weight tokens,
     * so titleLarge follows the headline chain.
     */
    internal val headlineSmallStyle: TextStyle = TextStyle(
        fontSize = TypographyTokens.headlineSmallFontSize,
        fontWeight = TypographyTokens.headlineSmallFontWeight,
        fontStyle = null,
        fontSynthesis = null,
        fontFamily = TypographyTokens.headlineSmallFamily,
        fontFeatureSettings = null,
        letterSpacing = TypographyTokens.headlineSmallLetterSpacing,
        baselineShift = null,
        textGeometricTransform = null,
        localeList = null,
        textDecoration = null,
        shadow = null,
        textAlign = TextAlign.Unspecified,
        lineHeight = TypographyTokens.headlineSmallLineHeight,
        textIndent = null
    )

    /**
     * First style with Normal weight, from FontTokens.regularWeight: 14 sp on 20 sp lines with 0.1
     * sp spacing. TypographyTokens.labelText returns this same instance.
     */
    internal val labelLargeStyle: TextStyle = TextStyle(
        fontSize = TypographyTokens.labelLargeFontSize,
        fontWeight = TypographyTokens.labelLargeFontWeight,
        fontStyle = null,
        fontSynthesis = null,
        fontFamily = TypographyTokens.labelLargeFamily,
        fontFeatureSettings = null,
        letterSpacing = TypographyTokens.labelLargeLetterSpacing,
        baselineShift = null,
        textGeometricTransform = null,
        localeList = null,
        textDecoration = null,
        shadow = null,
        textAlign = TextAlign.Unspecified,
        lineHeight = TypographyTokens.labelLargeLineHeight,
        textIndent = null
    )

    /**
     * 12 sp on 16 sp lines, Normal weight, with the same 0.5 sp spacing as bodyLarge despite the
     * smaller size.
     */
    internal val labelMediumStyle: TextStyle = TextStyle(
        fontSize = TypographyTokens.labelMediumFontSize,
        fontWeight = TypographyTokens.labelMediumFontWeight,
        fontStyle = null,
        fontSynthesis = null,
        fontFamily = TypographyTokens.labelMediumFamily,
        fontFeatureSettings = null,
        letterSpacing = TypographyTokens.labelMediumLetterSpacing,
        baselineShift = null,
        textGeometricTransform = null,
        localeList = null,
        textDecoration = null,
        shadow = null,
        textAlign = TextAlign.Unspecified,
        lineHeight = TypographyTokens.labelMediumLineHeight,
        textIndent = null
    )

    /**
     * Smallest size in the object, 11 sp, still on 16 sp lines like labelMedium, so 16 / 11 ≈
     * 1.45; Normal weight and 0.5 sp spacing.
     */
    internal val labelSmallStyle: TextStyle = TextStyle(
        fontSize = TypographyTokens.labelSmallFontSize,
        fontWeight = TypographyTokens.labelSmallFontWeight,
        fontStyle = null,
        fontSynthesis = null,
        fontFamily = TypographyTokens.labelSmallFamily,
        fontFeatureSettings = null,
        letterSpacing = TypographyTokens.labelSmallLetterSpacing,
        baselineShift = null,
        textGeometricTransform = null,
        localeList = null,
        textDecoration = null,
        shadow = null,
        textAlign = TextAlign.Unspecified,
        lineHeight = TypographyTokens.labelSmallLineHeight,
        textIndent = null
    )

    /**
     * 22 sp on 28 sp lines with zero spacing. Its weight is Medium because its tokens follow
     * headlineSmall rather than the label chain the other titles use.
     */
    internal val titleLargeStyle: TextStyle = TextStyle(
        fontSize = TypographyTokens.titleLargeFontSize,
        fontWeight = TypographyTokens.titleLargeFontWeight,
        fontStyle = null,
        fontSynthesis = null,
        fontFamily = TypographyTokens.titleLargeFamily,
        fontFeatureSettings = null,
        letterSpacing = TypographyTokens.titleLargeLetterSpacing,
        baselineShift = null,
        textGeometricTransform = null,
        localeList = null,
        textDecoration = null,
        shadow = null,
        textAlign = TextAlign.Unspecified,
        lineHeight = TypographyTokens.titleLargeLineHeight,
        textIndent = null
    )

    /**
     * 16 sp on 24 sp lines with 0.2 sp spacing. Size and line height match bodyLarge, but the
     * weight is Normal because its tokens come from labelSmall.
     */
    internal val titleMediumStyle: TextStyle = TextStyle(
        fontSize = TypographyTokens.titleMediumFontSize,
        fontWeight = TypographyTokens.titleMediumFontWeight,
        fontStyle = null,
        fontSynthesis = null,
        fontFamily = TypographyTokens.titleMediumFamily,
        fontFeatureSettings = null,
        letterSpacing = TypographyTokens.titleMediumLetterSpacing,
        baselineShift = null,
        textGeometricTransform = null,
        localeList = null,
        textDecoration = null,
        shadow = null,
        textAlign = TextAlign.Unspecified,
        lineHeight = TypographyTokens.titleMediumLineHeight,
        textIndent = null
    )

    /**
     * 14 sp on 20 sp lines, 0.1 sp spacing, Normal weight. These are the same numbers as
     * labelLarge, but built as a separate TextStyle from the title tokens.
     */
    internal val titleSmallStyle: TextStyle = TextStyle(
        fontSize = TypographyTokens.titleSmallFontSize,
        fontWeight = TypographyTokens.titleSmallFontWeight,
        fontStyle = null,
        fontSynthesis = null,
        fontFamily = TypographyTokens.titleSmallFamily,
        fontFeatureSettings = null,
        letterSpacing = TypographyTokens.titleSmallLetterSpacing,
        baselineShift = null,
        textGeometricTransform = null,
        localeList = null,
        textDecoration = null,
        shadow = null,
        textAlign = TextAlign.Unspecified,
        lineHeight = TypographyTokens.titleSmallLineHeight,
        textIndent = null
    )
}
