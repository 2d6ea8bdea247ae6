package ru.zennomex.driver.map.implementation.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.animation.ViewAnimationUpdater

/**
 * The waves around a map marker (MapMarkerView): circles that grow from the centre and fade out
 * while the wave animation is enabled. waveColor is a colour resource id.
 */
class WavesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The animated fraction, 0 to 1, of the first wave. */
    private var fraction = 0f

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = WAVE_DURATION_MS
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener(ViewAnimationUpdater(this@WavesView))
    }

    @ColorRes
    var waveColor: Int = 0
        set(value) {
            field = value
            paint.color = ContextCompat.getColor(context, value)
            invalidate()
        }

    var isWaveAnimationEnabled: Boolean = false
        set(value) {
            field = value
            if (value) animator.start() else animator.cancel()
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        if (!isWaveAnimationEnabled || waveColor == 0) return
        val maxRadius = minOf(width, height) / 2f
        val color = paint.color
        for (i in 0 until WAVE_COUNT) {
            val waveFraction = (fraction + i.toFloat() / WAVE_COUNT) % 1f
            paint.alpha = ((1f - waveFraction) * 255).toInt()
            canvas.drawCircle(width / 2f, height / 2f, maxRadius * waveFraction, paint)
        }
        paint.color = color
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val WAVE_COUNT = 3
        private const val WAVE_DURATION_MS = 2000L

        fun onAnimationUpdate(view: WavesView, animator: ValueAnimator) {
            view.fraction = animator.animatedValue as Float
            view.invalidate()
        }
    }
}
