package compat

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat

/** Colours, drawables and activity starts through AndroidX's ContextCompat. */
object ColorResolver {

    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    object Starter {
        @JvmStatic
        fun startActivity(context: Context, intent: Intent, options: Bundle?) =
            ContextCompat.startActivity(context, intent, options)
    }

    object DrawableLoader {
        @JvmStatic
        fun load(context: Context, drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)

        @JvmStatic
        fun getDrawable(context: Context, drawableRes: Int): Drawable? = load(context, drawableRes)
    }
}
