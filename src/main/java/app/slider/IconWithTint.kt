/*
 * Pairs an optional icon with an optional tint that tintedIcon applies to it in place.
 */
package app.slider

import android.graphics.drawable.Drawable

data class IconWithTint(
    val icon: Drawable?,
    val tint: Int?
) {
    fun tintedIcon(): Drawable? =
        icon?.also { drawable ->
            tint?.let { drawable.setTint(it) }
        }
}
