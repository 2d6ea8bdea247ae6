package app.sheet2

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint

/**
 * The ripple of a CornerDrawable: while animator runs, a circle in paint's colour grows around
 * (centerX, centerY) from startRadius to targetRadius (ViewAnimatorUpdateListener sets radius).
 * onColorChanged hands the ripple's colour over to the drawable's fill when it is done.
 */
class RippleAnimator(
    private val onInvalidate: () -> Unit,
    val onColorChanged: (Int) -> Unit,
) {
    val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    var centerX = 0f
    var centerY = 0f
    var startRadius = 0f
    var maxRadius = 0f
    val targetRadius: Float get() = maxRadius
    var radius = 0f

    /** Redraws the drawable with the current radius. */
    fun onFinished() = onInvalidate()

    fun drawRipple(canvas: Canvas) {
        if (animator.isRunning) canvas.drawCircle(centerX, centerY, radius, paint)
    }
}
