package ru.alneria.sdk.map

/**
 * Packs 0–255 components into one ARGB Int through Android's Color.argb; for example, Color(255,
 * 0, 0) gives 0xFFFF0000.
 */
fun Color(
    red: Int,
    green: Int,
    blue: Int,
    alpha: Int = 255
) = Color(android.graphics.Color.argb(alpha, red, green, blue))

/**
 * Each extension reads one 8-bit channel back out of argb through Android's Color helpers.
 */
val Color.red get() = android.graphics.Color.red(this.argb)
val Color.green get() = android.graphics.Color.green(this.argb)
val Color.blue get() = android.graphics.Color.blue(this.argb)
val Color.alpha get() = android.graphics.Color.alpha(this.argb)
