package drawables

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A progress bar's indeterminate drawable: three dots of [radius] in [color] across the middle of
 * the bounds, one after another drawn full while the others stay faint. The bar's animation drives
 * it through the level (0..10000), so it needs no animator of its own.
 */
class LoadingDrawable(context: Context) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Each dot's radius, in pixels. */
    var radius: Float = 3f * context.resources.displayMetrics.density
        set(value) {
            field = value
            invalidateSelf()
        }

    var color: Int = Color.BLACK
        set(value) {
            field = value
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        val active = (level * DOTS / (MAX_LEVEL + 1)).coerceIn(0, DOTS - 1)
        val step = radius * 3f
        val startX = bounds.exactCenterX() - step
        for (i in 0 until DOTS) {
            paint.color = color
            paint.alpha = if (i == active) Color.alpha(color) else Color.alpha(color) * FAINT_PERCENT / 100
            canvas.drawCircle(startX + i * step, bounds.exactCenterY(), radius, paint)
        }
    }

    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        return true
    }

    override fun getIntrinsicWidth(): Int = (radius * 8f).toInt()

    override fun getIntrinsicHeight(): Int = (radius * 2f).toInt()

    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        const val DOTS = 3
        const val MAX_LEVEL = 10000
        const val FAINT_PERCENT = 30
    }
}
