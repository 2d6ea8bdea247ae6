/*
 * Helpers for a custom text view: obtainCustomAttributes reads attributes against
 * ResourceIds.CustomTextView, parseFontStyle maps their font-style integer to a RobotoFont, and
 * withValue passes a value to a v_2 and returns the same instance.
 */
package app.driver.support

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.lifecycle.v_2
import app.insets.TypefaceLoader.RobotoFont
import app.resources.ResourceIds

fun <T> withValue(liveData: v_2<T>, value: T): v_2<T> {
    liveData.k(value)
    return liveData
}

@SuppressLint("Recycle")
fun parseFontStyle(array: TypedArray): RobotoFont {
    // Attribute index 4 holds the font style enum value
    return when (array.getInt(4, 0)) {
        // A missing attribute reads as the default 0. Values outside 0..5 also fall back to
        // REGULAR.
        0 -> RobotoFont.REGULAR
        1 -> RobotoFont.BOLD
        2 -> RobotoFont.MEDIUM
        3 -> RobotoFont.BLACK
        4 -> RobotoFont.ITALIC
        5 -> RobotoFont.MEDIUM_ITALIC
        else -> RobotoFont.REGULAR
    }
}

/**
 * The caller owns the returned TypedArray and must recycle it, which is why the lint check is
 * suppressed here.
 */
@SuppressLint("Recycle")
fun AttributeSet.obtainCustomAttributes(context: Context): TypedArray {
    return context.obtainStyledAttributes(this, ResourceIds.CustomTextView)
}
