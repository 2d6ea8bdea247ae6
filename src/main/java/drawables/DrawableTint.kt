package drawables

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/** Tints the drawable with the color. */
fun Drawable.setDrawableTint(color: Int) = DrawableCompat.setTint(this, color)
