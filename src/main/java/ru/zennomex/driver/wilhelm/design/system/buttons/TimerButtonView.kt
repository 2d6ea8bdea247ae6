/*
 * Draws a full primary button whose enabled background shows a countdown-style bar over its
 * rounded fill. Setting `progress` or `max` invalidates the inner ProgressDrawable. That drawable
 * reads both values and the shared `paint` when it next draws. The background is a state list: a
 * ripple over the fill and bar while enabled, and a plain rounded fill in the disabled color
 * otherwise.
 */
package ru.zennomex.driver.wilhelm.design.system.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import colors.ColorResolver
import app.ui.drawable.CornerDrawable
import app.ui.drawable.DrawableConstantState
import ru.zennomex.driver.R
import color.ColorResolver as ThemeColorResolver

class TimerButtonView(context: Context, attrs: AttributeSet?) : FullPrimaryButtonView(
    context,
    attrs,
    R.attr.wilhelm_buttonView_style_fullPrimary
) {

    /**
     * Setting this only stores the value and redraws the bar. It is not clamped against `max`, so
     * values outside 0..max are drawn as given.
     */
    var progress: Int = 0
        set(value) {
            field = value
            progressDrawable.invalidateSelf()
        }

    var max: Int = 0
        set(value) {
            field = value
            progressDrawable.invalidateSelf()
        }

    /**
     * The same instance sits in the enabled layer stack, so invalidating it repaints the bar
     * inside the live background.
     */
    private val progressDrawable = ProgressDrawable()

    /**
     * The bar color is resolved once, at construction. Later theme changes do not update it.
     */
    val paint: Paint = Paint().apply {
        color = ColorResolver.resolveColor(context, R.color.wilhelm_buttons_positive_deep)
    }

    /**
     * The bar is layered above the rounded fill. It is drawn as a plain rectangle and is not
     * clipped to the corners here. The disabled background omits the bar entirely.
     */
    override fun createBackgroundDrawable(): Drawable {
        val filling = CornerDrawable().apply {
            setCornerRadius(cornersRadius)
            setFillColor(ThemeColorResolver.resolve(context, color.getBackgroundColorAttrResId()))
        }
        val backgroundDrawables = arrayOf<Drawable>(filling, progressDrawable)
        val normalStateDrawable = LayerDrawable(backgroundDrawables)
        val disabledStateDrawable = CornerDrawable().apply {
            setCornerRadius(cornersRadius)
            setFillColor(ThemeColorResolver.resolve(context, colorDisabled.getBackgroundColorAttrResId()))
        }
        return createStateDrawable(
            normalStateDrawable,
            disabledStateDrawable,
            ThemeColorResolver.resolve(context, color.getRippleColorAttrResId())
        )
    }

    /**
     * A StateListDrawable uses the first state set that matches, so enabled is listed first. With
     * a null mask, the ripple is masked by its content layers, so it follows the fill's shape.
     */
    override fun createStateDrawable(
        content: Drawable,
        disabledDrawable: Drawable,
        @ColorInt rippleColor: Int
    ): StateListDrawable = StateListDrawable().apply {
        addState(
            intArrayOf(android.R.attr.state_enabled),
            RippleDrawable(
                ColorStateList.valueOf(rippleColor),
                content,
                null
            )
        )
        addState(intArrayOf(-android.R.attr.state_enabled), disabledDrawable)
    }

    /**
     * An inner class, so it reads the view's `progress`, `max` and `paint` directly at draw time.
     */
    private inner class ProgressDrawable : Drawable() {

        private var width = 0f
        private var height = 0f

        override fun draw(canvas: Canvas) {
            // Fills from the right edge leftward by the fraction progress/max. For example, width
            // 200, progress 30 and max 100 give a left edge of 140, a 60px bar. When max is 0 the
            // divisor becomes 1, which avoids division by zero.
            canvas.drawRect(width - (width * progress / max.coerceAtLeast(1)), 0f, width, height, paint)
        }

        /**
         * Caches the size so that draw can compute the bar edge without reading the bounds each
         * frame.
         */
        override fun onBoundsChange(bounds: Rect) {
            width = bounds.width().toFloat()
            height = bounds.height().toFloat()
        }

        override fun setAlpha(alpha: Int) {
            // no-op
        }

        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            // no-op
        }

        /**
         * One state object is created per drawable and returned on every call.
         */
        private val constantState = DrawableConstantState(this)

        override fun getConstantState(): ConstantState? {
            return constantState
        }
    }
}
