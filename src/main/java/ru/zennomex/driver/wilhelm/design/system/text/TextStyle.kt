/*
 * Maps named text styles to theme attributes and reads size, font and letter spacing from the
 * style each attribute points to. resolveTextAppearance resolves the attribute in the context's
 * theme, then reads the referenced style into a TextStyleAttributes, using defaults for any value
 * the style lacks.
 */
package ru.zennomex.driver.wilhelm.design.system.text

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.res.ResourcesCompat
import ru.zennomex.driver.R
import text2.TextStyleAttributes

public enum class TextStyle(@AttrRes public val styleAttrResId: Int) {

    BODY_1(R.attr.wilhelm_textView_style_body1),
    BODY_2(R.attr.wilhelm_textView_style_body2),
    HEADLINE_1(R.attr.wilhelm_textView_style_headline1),
    HEADLINE_2(R.attr.wilhelm_textView_style_headline2),
    HEADLINE_3(R.attr.wilhelm_textView_style_headline3),
    HEADLINE_4(R.attr.wilhelm_textView_style_headline4),
    HEADLINE_5(R.attr.wilhelm_textView_style_headline5),
    HEADLINE_6(R.attr.wilhelm_textView_style_headline6),
    SUBTITLE_1(R.attr.wilhelm_textView_style_subtitle1),
    SUBTITLE_2(R.attr.wilhelm_textView_style_subtitle2),
    TITLE_1(R.attr.wilhelm_textView_style_title1),
    ;

    /** Reads text size, font and letter spacing from the text appearance this style attribute points to. */
    @SuppressLint("ResourceType")
    public fun resolveTextAppearance(
        context: Context,
        ignoreFontFamily: Boolean,
    ): TextStyleAttributes {
        return with(TypedValue()) {
            val theme = context.theme
            // Resolving with references followed leaves the style resource id in this TypedValue's
            // resourceId, which obtainStyledAttributes reads next.
            val resolved = theme.resolveAttribute(styleAttrResId, this, true)
            if (!resolved) {
                // A theme lacking the attribute makes this throw IllegalStateException carrying
                // the numeric attribute id.
                error("Attribute $styleAttrResId not found.")
            }
            val typedArray = context.obtainStyledAttributes(
                resourceId,
                intArrayOf(android.R.attr.textSize, android.R.attr.fontFamily, android.R.attr.letterSpacing)
            )
            // Indices follow the int array above: 0 is textSize, 1 fontFamily, 2 letterSpacing;
            // the size comes back in pixels.
            val textSize = typedArray.getDimension(
                0,
                TextStyleAttributes.DEFAULT_TEXT_SIZE,
            )
            // Typeface.DEFAULT is used when ignoreFontFamily is true, when the style has no font
            // resource (id -1), or when getFont returns null.
            val fontFamily = (if (!ignoreFontFamily) {
                typedArray.getResourceId(1, -1)
                    .takeIf { id -> id != -1 }
                    ?.let { resId -> ResourcesCompat.getFont(context, resId) }
            } else {
                null
            }) ?: Typeface.DEFAULT
            val letterSpacing = typedArray.getFloat(
                2,
                0f,
            )
            // Recycled only after all three reads, because the array cannot be read once recycled.
            typedArray.recycle()
            TextStyleAttributes(
                textSize = textSize,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing
            )
        }
    }
}
