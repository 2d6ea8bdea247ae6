package colors

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import themes.resolveDrawableAttr

/** Colours and drawables by resource id; a theme attribute id is resolved against the context's theme. */
object ColorResolver {
    @JvmStatic
    fun getColor(context: Context, colorResId: Int): Int = ContextCompat.getColor(context, colorResId)

    @JvmStatic
    fun getColorStateList(context: Context, colorResId: Int): ColorStateList =
        ContextCompat.getColorStateList(context, colorResId) ?: ColorStateList.valueOf(getColor(context, colorResId))

    /** A colour resource or a colour attribute of the theme, whichever the id names. */
    @JvmStatic
    fun resolve(context: Context, colorResId: Int): Int {
        if (context.resources.getResourceTypeName(colorResId) != "attr") return getColor(context, colorResId)
        val value = TypedValue()
        context.theme.resolveAttribute(colorResId, value, true)
        return if (value.resourceId != 0) getColor(context, value.resourceId) else value.data
    }

    @JvmStatic
    fun resolveColor(context: Context, colorResId: Int): Int = resolve(context, colorResId)

    /** The drawable a theme attribute names. */
    @JvmStatic
    fun resolveDrawable(context: Context, drawableAttr: Int): Drawable = context.resolveDrawableAttr(drawableAttr)

    object DrawableLoader {
        @JvmStatic
        fun load(context: Context, drawableResId: Int): Drawable? = ContextCompat.getDrawable(context, drawableResId)
    }
}

/** A colour resource or a colour attribute of this context's theme (see [ColorResolver.resolve]). */
fun Context.resolve(colorResId: Int): Int = ColorResolver.resolve(this, colorResId)

/** A Material 3 colour: a colour resource or theme attribute, resolved as [ColorResolver.resolve] does. */
fun Context.getM3Color(colorResId: Int): Int = ColorResolver.resolve(this, colorResId)
