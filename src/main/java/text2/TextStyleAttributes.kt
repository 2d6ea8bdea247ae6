/*
 * Groups text size, typeface, and optional letter spacing and line height. The size defaults to 20
 * sp, converted to pixels with the system display metrics when the class loads.
 */
package text2

import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue

data class TextStyleAttributes(
        val textSize: Float = DEFAULT_TEXT_SIZE,
        val fontFamily: Typeface = Typeface.DEFAULT,
        val letterSpacing: Float? = null,
        val lineHeight: Float? = null
) {
    companion object {
        val DEFAULT_TEXT_SIZE = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, Resources.getSystem().displayMetrics)
        val DEFAULT: TextStyleAttributes? = null
    }
}
