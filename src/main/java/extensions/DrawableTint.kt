package extensions

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/** Tints the whole drawable with [color], whatever colour its resource has. */
fun Drawable.setDrawableTint(@ColorInt color: Int) = DrawableCompat.setTint(this, color)
