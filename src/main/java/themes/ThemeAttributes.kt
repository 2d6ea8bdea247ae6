package themes

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import color.ColorResolver

/** The colour a theme attribute of this context names. */
fun Context.resolveColorAttr(@AttrRes attr: Int): Int = ColorResolver.resolve(this, attr)

/** The drawable a theme attribute of this context names; fails when the theme lacks it. */
fun Context.resolveDrawableAttr(@AttrRes attr: Int): Drawable {
    val value = TypedValue()
    check(theme.resolveAttribute(attr, value, true)) { "Attribute $attr not found." }
    return requireNotNull(ContextCompat.getDrawable(this, value.resourceId)).mutate()
}
