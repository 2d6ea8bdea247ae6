package ui.bullets

import androidx.annotation.ColorInt

/**
 * How a bulleted list is drawn, in pixels: the bullet's radius, the gap after it, the gap between
 * lines, the bullet's colour and the space between items (ui.dormetix.createBulletedListStyle).
 */
class BulletedListStyle(
    val bulletRadius: Int,
    val gapWidth: Int,
    val lineGap: Int,
    @ColorInt val bulletColor: Int,
    val itemSpacing: Int,
)
