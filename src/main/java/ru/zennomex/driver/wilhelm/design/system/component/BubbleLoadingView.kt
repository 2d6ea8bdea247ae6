/*
 * Draws three small dots and pulses between them: the dot at index grows while the dot at
 * prevIndex shrinks. The two value animators in animatorSet run together, write activeRadius and
 * secondaryRadius, and invalidate on each frame. index and prevIndex are public, and this view's
 * own code never changes them.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import color.ColorResolver
import android.view.animation.OvershootInterpolator
import app.orderdetails.BubbleLoadingAnimatorListener
import ru.zennomex.driver.R
import app.sheet2.SheetDimens

class BubbleLoadingView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    var index = DEFAULT_INDEX
    var prevIndex = -1

    var activeRadius: Int = 0
    var secondaryRadius: Int = 0
    private val defaultRadius: Int = SheetDimens.dpToPx(4)

    val animatorListener = BubbleLoadingAnimatorListener(this)

    val animatorSet: AnimatorSet = AnimatorSet().apply {
        // Shrinks the previous dot from 6dp down to the 4dp default radius.
        val animator1 = ValueAnimator
            .ofInt(
                SheetDimens.dpToPx(6),
                SheetDimens.dpToPx(4)
            )
            .apply {
                addUpdateListener {
                    secondaryRadius = it.animatedValue as Int
                    invalidate()
                }
            }
        // Grows the current dot from 4dp to 6dp; the overshoot interpolator briefly carries both
        // radii past their end values.
        val animator2 = ValueAnimator.ofInt(
            SheetDimens.dpToPx(4),
            SheetDimens.dpToPx(6)
        ).apply {
            addUpdateListener {
                activeRadius = it.animatedValue as Int
                invalidate()
            }
        }
        playTogether(animator2, animator1)
        interpolator = OvershootInterpolator()
        duration = 400L
    }

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ColorResolver.getColor(context, R.color.wilhelm_icons_inactive)
    }

    fun stopAnimation() {
        // The listener is removed before cancel so that the cancel and end callbacks fired by
        // cancelling do not reach it.
        animatorSet.removeListener(animatorListener)
        animatorSet.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        // The dots sit at 20, 36 and 52dp from the left and are centered vertically. When index
        // equals prevIndex, that dot gets the active radius because its branch is checked first.
        DOT_INDICES.forEach { i ->
            canvas.drawCircle(
                SheetDimens.dpToPx(i * DOT_SPACING_DP + DOT_SPACING_DP + LEFT_PADDING_DP).toFloat(),
                (height / 2).toFloat(),
                when (i) {
                    index -> activeRadius.toFloat()
                    prevIndex -> secondaryRadius.toFloat()
                    else -> defaultRadius.toFloat()
                },
                dotPaint
            )
        }
    }

    /**
     * Ignores the parent's measure specs and always reports 72x40dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            SheetDimens.dpToPx(VIEW_WIDTH_DP),
            SheetDimens.dpToPx(VIEW_HEIGHT_DP)
        )
    }

    fun setInterpolator(timeInterpolator: TimeInterpolator) {
        // Replaces the overshoot interpolator for the whole set.
        animatorSet.interpolator = timeInterpolator
    }

    fun setDuration(durationMillis: Long) {
        animatorSet.duration = durationMillis
    }

    companion object {
        private val DOT_INDICES = 0..2
        private const val LEFT_PADDING_DP = 4
        private const val DOT_SPACING_DP = 16
        private const val VIEW_WIDTH_DP = 72
        private const val VIEW_HEIGHT_DP = 40
        private const val DEFAULT_INDEX = 0
    }
}
