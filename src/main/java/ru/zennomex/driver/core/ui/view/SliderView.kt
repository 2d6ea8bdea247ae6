/*
 * Draws a horizontal slider as a track, a filled progress rectangle and an optional thumb
 * drawable, and turns touches into integer progress between minProgress and maxProgress. Position
 * is held twice: as the integer progress and as progressFraction, the 0..1 value used for drawing.
 * computeFraction derives the fraction from the integer and fractionAt derives it from a touch.
 * Touches call dragTo while dragging and setProgress on release, and both paths go through
 * updateBounds to recompute rectangles and thumb bounds before invalidating.
 */
package ru.zennomex.driver.core.ui.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import app.animation.SliderAnimationEndListener
import colors.hexToArgb
import compat.ColorResolver as ContextResources
import math.MathUtils
import app.util.MathUtils.clamp as fit
import app.resources.ResourceIds
import ru.zennomex.driver.R
import app.ui.DeviceUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * View, обеспечивающая работу слайдера
 */
class SliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_VALUE
) : View(context, attrs, defStyleAttr) {
    private val secondaryPaint = Paint()
    private val primaryPaint = Paint()
    /**
     * Horizontal movement beyond this distance from the down point is what turns a touch into a
     * drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Animates the drawn fraction from the old position to the new one in setProgress, running for
     * 350 ms with linear timing.
     */
    private val animator = ValueAnimator()

    private var primaryColor: Int = Color.WHITE
    private var secondaryColor: Int = Color.WHITE
    private var thumbMinHeight: Int = 0
    /**
     * Has no initializer; both init branches assign it before computeFraction reads it.
     */
    private var minProgress: Int
    private var maxProgress: Int = 100
    private var dragging: Boolean = false

    private var progress = 0
    /**
     * While dragging this holds the raw touch fraction, which can sit between integer steps; it is
     * snapped only when setProgress runs on release.
     */
    var progressFraction: Float = 0f

    private var trackRect = Rect()
    private var progressRect = Rect()
    private var touchDownX: Float = 0f

    /**
     * Вызывается, в момент начала drag-события
     */
    var onDragStart: () -> Unit = {}

    /**
     * Вызывается при каждом изменении значения прогресса.
     *
     * параметр lastProgress - устанавливаемое значение прогресса.
     * параметр currentProgress - актуальное значение прогресса.
     *
     * Внимание!!! - параметр lastProgress не ограничен значением MAX.
     */
    var onProgressChanged: (currentProgress: Int, lastProgress: Int) -> Unit =
        { _, _ -> }

    /**
     * Вызывается в момент завершения drag-события
     */
    var onDragEnd: () -> Unit = {}

    private var thumb: Drawable?

    /**
     * Получение текущего значения прогресса
     * @return - число, текущее значение прогресса
     */
    fun getProgress(): Int = progress

    /**
     * Shrinking the maximum pulls progress down with it, e.g. progress 80 with a new max of 50
     * becomes 50 and fraction 1, without calling onProgressChanged.
     */
    fun setMaxProgress(maxProgress: Int) {
        if (maxProgress == this.maxProgress) {
            return
        }

        this.maxProgress = maxProgress
        progress = min(maxProgress, progress)
        progressFraction = computeFraction()
        updateBounds(width, height, progressFraction)
        invalidate()
    }

    /**
     * Only stores the value and redraws; bounds are recomputed from it at the next layout or
     * setProgress.
     */
    fun setMinProgress(minProgress: Int) {
        if (minProgress == this.minProgress) {
            return
        }

        this.minProgress = minProgress
        invalidate()
    }

    /**
     * The progress rectangle is drawn over the track and the thumb over both.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(trackRect, primaryPaint)
        canvas.drawRect(progressRect, secondaryPaint)
        thumb?.draw(canvas)
    }

    override fun onLayout(changed: Boolean, start: Int, top: Int, end: Int, bottom: Int) {
        super.onLayout(changed, start, top, end, bottom)
        updateBounds(width, height, computeFraction())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val thumb = thumb

        // get thumb dimensions
        val thumbWidth: Int
        var thumbHeight: Int

        when (thumb) {
            null -> {
                thumbHeight = thumbMinHeight
                thumbWidth = 0
            }
            else -> {
                thumbWidth = thumb.intrinsicWidth
                thumbHeight = thumb.intrinsicHeight
            }
        }

        // Without a thumb the height is thumbMinHeight plus vertical padding, and the width is
        // only the horizontal padding.
        thumbHeight = max(thumbHeight, thumbMinHeight)

        val layoutWidth: Int = paddingStart + (thumbWidth + paddingEnd)
        val layoutHeight: Int = paddingTop + (thumbHeight + paddingBottom)

        setMeasuredDimension(
            View.resolveSizeAndState(layoutWidth, widthMeasureSpec, 0),
            View.resolveSizeAndState(layoutHeight, heightMeasureSpec, 0)
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Down only records x; returning true below keeps the move and up events coming.
                touchDownX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    dragTo(event)
                } else {
                    // Only horizontal distance counts, so vertical scrolling in a parent does not
                    // start a drag.
                    val scrollwiseMove = abs(this.touchDownX - event.x) > touchSlop
                    if (scrollwiseMove) {
                        dragging = true
                        onDragStart()
                        dragTo(event)
                        // Stops a scrolling parent from taking over the gesture once the drag has
                        // started.
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    dragTo(event)
                    // Snaps the raw fraction to the nearest step; notify true lets the jump
                    // animate when it exceeds 0.05.
                    setProgress(fractionToProgress(progressFraction), true)
                    endDrag()
                } else {
                    /* the slider wasn't being dragged, so finish the gesture */
                    dragging = true
                    onDragStart()
                    setProgress(fractionToProgress(fractionAt(event)), true)
                    endDrag()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    setProgress(fractionToProgress(progressFraction), true)
                    endDrag()
                }
            }
        }
        return true
    }

    /**
     * Устанавливает новое значение прогресса
     *
     * @param newValue - новое значение прогресса
     * @param notify - флаг, разрешающий анимированное изменение прогресса
     */
    fun setProgress(newValue: Int, notify: Boolean) {
        // The listener gets the old value and the requested value before clamping, and only when
        // they differ: with progress 100 of 0..100, a request of 120 reports (100, 120) although
        // progress stays 100.
        val oldProgress = this.progress
        if (newValue != oldProgress) {
            onProgressChanged(oldProgress, newValue)
        }

        // Clamps to the range, e.g. 150 with range 0..100 becomes 100.
        val actualProgress = max(minProgress, min(maxProgress, newValue))
        progress = actualProgress

        val fraction = computeFraction()

        // Large jumps animate; in this branch progressFraction itself is left as it was, and the
        // animator update listener only redraws the bounds.
        if (notify && abs(this.progressFraction - fraction) > 0.05f) {
            if (animator.isRunning) {
                animator.end()
            }
            animator.setFloatValues(progressFraction, fraction)
            animator.start()
        } else {
            // Small or unanimated changes are drawn at once and the stored fraction is synced to
            // the integer progress.
            updateBounds(width, height, fraction)
            progressFraction = computeFraction()
            invalidate()
        }
    }

    /**
     * Вычисляет значение прогресс на основе тяги слайдера и сохраняет его
     */
    fun dragTo(event: MotionEvent) {
        progressFraction = fractionAt(event)
        updateBounds(width, height, progressFraction)
        // Maps the touch fraction onto the range, e.g. range 10..20 with fraction 0.5 gives 5 + 10
        // = 15.
        val roundedValue = MathUtils.round((maxProgress - minProgress) * progressFraction) + minProgress
        val oldProgress = progress

        // The listener sees the old and new values before progress is updated; since fractionAt
        // stays within 0..1, only the upper bound is applied here.
        if (roundedValue != progress) {
            onProgressChanged(oldProgress, roundedValue)
            progress = min(maxProgress, roundedValue)
        }
        invalidate()
    }

    /**
     * Возвращает действительное значение drag с учётом границ
     */
    fun fractionAt(event: MotionEvent): Float {
        val x = event.x
        val width = width
        // Example: width 200, padding 20 on each side and x 110 give (110 - 20) / 160 = 0.5625;
        // touches in the padding map to 0 or 1.
        val horizontalWidth = width - (paddingStart + paddingEnd)
        val left = when {
            x < paddingStart -> 0f
            x > width - paddingEnd -> 1f
            else -> (x - paddingStart) / horizontalWidth
        }
        return left
    }

    /**
     * Обрабатывает завершение drag-события
     */
    fun endDrag() {
        dragging = false
        onDragEnd()
    }

    /**
     * Переводит значение как еденицу измерения в количество прогресса
     *
     * @param fraction - еденица прогресса
     * @return целочисленное значение прогресса
     */
    fun fractionToProgress(fraction: Float): Int {
        // Inverse of computeFraction, e.g. range 0..100 with fraction 0.25 gives 25.
        return MathUtils.round((maxProgress - minProgress) * fraction) + minProgress
    }

    /**
     * Вычисляет границы прогрессбара
     */
    fun updateBounds(w: Int, h: Int, progressFraction: Float) {
        // Before layout the size is zero and nothing is computed; onLayout calls this again once
        // the size is known.
        if (w == 0 || h == 0) {
            return
        }

        val thumb = thumb

        // Half of how much the thumb is taller than thumbMinHeight, or 0: a 24 px thumb with a 4
        // px minimum insets the track 10 px at the top and at the bottom, centering it on the
        // thumb.
        val thumbHeightDiff = thumb?.run { intrinsicHeight - thumbMinHeight }
            ?.takeIf { it > 0 }
            ?.let { it / 2 }
            ?: 0

        trackRect.set(
            paddingStart,
            paddingTop + thumbHeightDiff,
            w - paddingEnd,
            h - (paddingBottom + thumbHeightDiff)
        )

        progressRect.set(trackRect)
        // The filled part starts at the track's left edge, e.g. a 160 px track at fraction 0.25
        // gets 40 px.
        progressRect.right = progressRect.left + MathUtils.round((progressRect.width() * progressFraction))

        if (thumb != null) {
            val halfThumbWidth = thumb.intrinsicWidth / 2
            val halfThumbHeight = thumb.intrinsicHeight / 2
            val thumbXOffset = MathUtils.round((progressFraction * trackRect.width()))
            // The thumb's horizontal center is the track left plus the offset passed through fit
            // with bounds halfThumbWidth and width minus halfThumbWidth.
            val leftBound = trackRect.left + fit(thumbXOffset, halfThumbWidth, width - halfThumbWidth)

            thumb.setBounds(
                (leftBound - halfThumbWidth),
                (trackRect.centerY() - halfThumbHeight),
                (leftBound + halfThumbWidth),
                (trackRect.centerY() + halfThumbHeight)
            )
        }
    }

    fun computeFraction(): Float {
        // The first branch also covers minProgress equal to maxProgress, so the division below
        // never divides by zero; progress 25 of 0..100 gives 0.25.
        return when (progress) {
            minProgress -> 0f
            maxProgress -> 1f
            else -> (progress - minProgress) * 1f / (maxProgress - minProgress)
        }
    }

    init {
        animator.run {
            duration = 350
            interpolator = LinearInterpolator()
            // Draws intermediate fractions without changing progress or progressFraction.
            addUpdateListener {
                updateBounds(width, height, it.animatedValue as Float)
                invalidate()
            }
            addListener(SliderAnimationEndListener(this@SliderView))
        }

        if (attrs != null) {
            // Attributes are read by index within ResourceIds.styleAttrIds, so the indices must
            // follow that array's order.
            val styledAttrs = context.obtainStyledAttributes(attrs, ResourceIds.styleAttrIds)
            val secondaryDefault = ContextResources.getColor(context, R.color.slider_default_color)
            secondaryColor = styledAttrs.getColor(2, secondaryDefault)


            // The track color defaults to a value derived from the progress color.
            val primaryDefault = secondaryColor.hexToArgb(0x80)
            primaryColor = styledAttrs.getColor(0, primaryDefault)

            thumb = styledAttrs.getDrawable(6)

            thumbMinHeight = styledAttrs.getDimensionPixelSize(
                5,
                DeviceUtils.dpToPx(2)
            )

            minProgress = styledAttrs.getInt(4, 0)

            maxProgress = styledAttrs.getInt(3, 100)

            progress = styledAttrs.getInt(1, 0)
            progressFraction = computeFraction()

            styledAttrs.recycle()
        } else {
            secondaryColor = ContextResources.getColor(context, R.color.slider_default_color)
            primaryColor = secondaryColor.hexToArgb(0x80)

            thumb = ContextResources.DrawableLoader.getDrawable(context, R.drawable.slider_thumb)
            thumbMinHeight = DeviceUtils.dpToPx(2)

            progress = 0
            minProgress = 0
            progressFraction = computeFraction()
            maxProgress = 100
        }

        // Paint colors are set only here, so colors are fixed once construction finishes.
        primaryPaint.color = primaryColor
        secondaryPaint.color = secondaryColor
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
