/*
 * Draws a half-circle progress gauge above a rolling amount label that shows the same value.
 * onMeasure fits the arc bounds into the view at a 3:2 ratio and scales the stroke width and label
 * text size from a 60-unit design size. onLayout then places the label from those bounds, so it
 * depends on onMeasure having run first. setProgress clamps the value and starts the animator from
 * the current progress, and each animator frame writes progress and redraws the arc.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import color.ColorResolver
import kotlin.math.min
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.amount.RollingAmountView
import ru.zennomex.driver.wilhelm.design.system.text.TextStyle

internal class ArcProgressView(
    context: Context,
    attrs: AttributeSet?
) : ViewGroup(context, attrs, 0) {

    internal val amountView = RollingAmountView(context, attrs, 0).apply {
        textStyle = TextStyle.HEADLINE_6
    }

    /**
     * Set in onMeasure; draw skips both arcs while it is empty.
     */
    private val arcBounds = RectF()
    private val arcPaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        pathEffect = CornerPathEffect(6F)
        strokeCap = Paint.Cap.ROUND
        isDither = true
    }

    @ColorInt
    private val trackColor: Int =
        ColorResolver.getColor(context, R.color.wilhelm_buttons_secondary)

    @ColorInt
    private val progressColor: Int =
        ColorResolver.getColor(context, R.color.wilhelm_icons_positive)

    @ColorInt
    private val warningColor: Int =
        ColorResolver.getColor(context, R.color.wilhelm_icons_warning)

    /**
     * Written on every animator frame, so it holds the value currently drawn, not the last target.
     */
    internal var progress = DEFAULT_PROGRESS

    /**
     * Starts as a 0-to-0 animation; setProgress sets the real range before each start.
     */
    internal val progressAnimator: ValueAnimator =
        ValueAnimator.ofInt(DEFAULT_PROGRESS, DEFAULT_PROGRESS).apply {
            duration = DEFAULT_DURATION
            addUpdateListener { animation ->
                progress = animation.animatedValue as Int
                invalidate()
            }
        }

    /**
     * Chooses the progress arc color: the positive color when the last change went up, the warning
     * color when it went down.
     */
    var isIncreasing = true

    init {
        addView(
            amountView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        )
        amountView.animationDuration = DEFAULT_DURATION
        setWillNotDraw(false)
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        if (canvas != null && !arcBounds.isEmpty) {
            arcPaint.color = trackColor
            // A start of 180 with a sweep of 180 draws the whole upper half as the track; the
            // progress arc then covers its share from the left, e.g. a progress of 50 sweeps 90
            // degrees.
            canvas.drawArc(arcBounds, 180F, 180F, false, arcPaint)
            arcPaint.color = if (isIncreasing) progressColor else warningColor
            canvas.drawArc(arcBounds, 180F, progress / 100F * 180F, false, arcPaint)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops further frames from calling invalidate once the view has left the window.
        progressAnimator.cancel()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val layoutWidth = width
        // The arc width divided by the 60-unit design size gives a scale: a 280px arc gives about
        // 4.67, so the margin of 10 becomes about 46.7px below the arc's center.
        val newTextSizePx = arcBounds.width() / LARGE_CIRCLE_ICON_DESIGN_SIZE_DP
        val textTopMarginPx = LARGE_TEXT_MARGIN_DP * newTextSizePx

        val medianY =
            arcBounds.top + (arcBounds.bottom - arcBounds.top).div(2) + textTopMarginPx
        // The label spans the full width, with its bottom at that point and its height equal to
        // its text size.
        amountView.layout(
            0,
            medianY.toInt() - amountView.textSize.toInt(),
            layoutWidth,
            medianY.toInt()
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The arc is kept at a 3:2 ratio and centered; stroke and text scale from the design size
        val newTextSizeSp: Float
        val arcSize: Float
        val arcLeft: Float
        val arcTop: Float
        val strokeWidth: Float
        // Narrower than 3:2, so the width limits the arc. For 300x300: factor 0.2, arc height 200,
        // stroke 20, left 10, top 50, size 280, text size 110.
        if (measuredWidth.toFloat() / measuredHeight < VIEW_RATIO) {
            val factor = LARGE_CIRCLE_ICON_BASE_SIZE / measuredWidth
            val arcHeight = measuredWidth / VIEW_RATIO
            val verticalOffset = (measuredHeight - arcHeight) / 2F
            strokeWidth = ARC_PROGRESS_WIDTH_DP / factor
            // Insetting by half the stroke keeps the thick stroke inside the view.
            arcLeft = strokeWidth / 2F
            arcTop = verticalOffset
            arcSize = measuredWidth - strokeWidth
            newTextSizeSp = LARGE_TEXT_SIZE_DP / factor
        } else {
            // Otherwise the height limits the arc. For 600x200: arc width 300, factor 0.2, stroke
            // 20, top 10, left 160, size 280.
            val arcWidth = measuredHeight * VIEW_RATIO
            val factor = LARGE_CIRCLE_ICON_BASE_SIZE / arcWidth
            val horizontalOffset = (measuredWidth - arcWidth) / 2F
            strokeWidth = ARC_PROGRESS_WIDTH_DP / factor
            arcTop = strokeWidth / 2F
            arcLeft = horizontalOffset + arcTop
            newTextSizeSp = LARGE_TEXT_SIZE_DP / factor
            arcSize = arcWidth - strokeWidth
        }
        // The bounds are a square of arcSize on each side; only its upper half is drawn.
        arcBounds.set(arcLeft, arcTop, arcLeft + arcSize, arcSize + arcTop)

        amountView.textSize = newTextSizeSp
        // The label is measured without constraints so its size follows the new text size.
        amountView.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        arcPaint.setup(strokeWidth)
    }

    private fun Paint.setup(strokeWidth: Float) {
        this.strokeWidth = strokeWidth
    }

    fun setProgress(progress: Int) {
        val oldProgress = this.progress
        // Clamps to 0..100, e.g. 150 becomes 100 and -5 becomes 0.
        val newProgress = if (progress > 0) {
            min(MAX_PROGRESS, progress)
        } else {
            0
        }
        // An unchanged value keeps the previous direction and color.
        if (newProgress != oldProgress) {
            isIncreasing = newProgress > oldProgress
        }
        amountView.setAmount(newProgress, true)
        // Because progress holds the animated value, cancelling and restarting from it lets a call
        // made mid-animation continue from what is currently drawn instead of jumping.
        progressAnimator.apply {
            cancel()
            setIntValues(oldProgress, newProgress)
        }
            .start()

        invalidate()
    }

    companion object {
        private const val MAX_PROGRESS = 100
        private const val DEFAULT_PROGRESS = 0

        private const val ARC_PROGRESS_WIDTH_DP = 4F

        private const val VIEW_RATIO = 3 / 2F

        private const val LARGE_TEXT_MARGIN_DP = 10
        private const val LARGE_TEXT_SIZE_DP = 22F

        private const val LARGE_CIRCLE_ICON_BASE_SIZE = 60F
        private const val LARGE_CIRCLE_ICON_DESIGN_SIZE_DP = 60
        private const val DEFAULT_DURATION = 1_000L
    }
}
