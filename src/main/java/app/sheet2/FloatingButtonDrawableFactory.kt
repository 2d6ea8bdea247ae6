package app.sheet2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import color.ColorResolver
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.buttons.ButtonColor

/**
 * Builds a round floating button's background: a circle in the style's colour with its ripple,
 * and the icon (when set) tinted in the middle. Change the fields, then build a new drawable.
 */
class FloatingButtonDrawableFactory(
    private val context: Context,
    @ColorRes iconTintRes: Int = R.color.wilhelm_icons_primary_1
) {
    @DrawableRes
    var iconRes: Int = 0

    @ColorInt
    var tint: Int = ContextCompat.getColor(context, iconTintRes)

    var style: ButtonColor = ButtonColor.FAB_DAY

    /** The button's side in pixels. */
    val buttonSize = lazy { SheetDimens.dpToPx(BUTTON_SIZE_DP).toFloat() }

    fun createDrawable(): Drawable {
        val circle = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ColorResolver.resolve(context, style.getBackgroundColorAttrResId()))
        }
        val rippleColor = ColorResolver.resolve(context, style.getRippleColorAttrResId())
        val background = RippleDrawable(ColorStateList.valueOf(rippleColor), circle, null)
        val icon = iconRes.takeIf { it != 0 }?.let { ContextCompat.getDrawable(context, it) }?.mutate()
            ?: return background
        icon.setTint(tint)
        val size = buttonSize.value.toInt()
        val insetX = ((size - icon.intrinsicWidth) / 2).coerceAtLeast(0)
        val insetY = ((size - icon.intrinsicHeight) / 2).coerceAtLeast(0)
        return LayerDrawable(arrayOf(background, icon)).apply {
            setLayerInset(1, insetX, insetY, insetX, insetY)
        }
    }

    private companion object {
        const val BUTTON_SIZE_DP = 56
    }
}
