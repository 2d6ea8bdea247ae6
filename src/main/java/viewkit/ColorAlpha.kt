package viewkit

import androidx.core.graphics.ColorUtils

/** This colour with its alpha replaced (0 transparent .. 255 opaque). */
fun Int.withAlpha(alpha: Int): Int = ColorUtils.setAlphaComponent(this, alpha)
