/*
 * Draws a divider made of two filled regions separated by a stroked wave, running across the view
 * or down it depending on orientation. Attributes are read once in init. updatePaths then builds
 * the wave path and the two region paths from the current size, orientation, wave height and wave
 * count. onDraw paints the first region, then the second, then the wave line over their shared
 * edge. The paths are rebuilt on every size change and by setWaveCount, while the color setters
 * only affect painting.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import ru.zennomex.driver.R

class WaveDividerView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    /**
     * Fills the area above the wave when horizontal, or left of it when vertical.
     */
    private var firstBgColor: Int = Color.BLACK

    /**
     * Fills the area below the wave when horizontal, or right of it when vertical.
     */
    private var secondBgColor: Int = Color.WHITE

    private var lineColor: Int = Color.RED

    private var lineWidth: Float = 1f

    private var orientation: Orientation = DEFAULT_ORIENTATION

    /**
     * Sets the distance between the two rows, or columns, of curve control points, which are
     * centered in the view.
     */
    private var waveHeight: Float = 20f

    /**
     * Gives the number of full waves spanning the view's length; it must stay above zero because
     * updatePaths divides by it.
     */
    private var waveCount: Int = 12

    /**
     * One fill paint is shared by both regions, and its color is swapped before each draw.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    private val firstBgPath = Path()
    private val secondBgPath = Path()
    private val wavePath = Path()

    init {
        attrs?.also {
            // Style attributes are read by index, and each default matches the field's initial
            // value. A wave count below one, which updatePaths cannot divide by, takes the default.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.WaveDividerView)
            firstBgColor = typedArray.getColor(
                0,
                Color.BLACK
            )
            secondBgColor = typedArray.getColor(
                4,
                Color.WHITE
            )
            lineColor = typedArray.getColor(
                1,
                Color.RED
            )
            lineWidth = typedArray.getDimension(
                2,
                1f
            )
            orientation = when (typedArray.getInt(
                3,
                DEFAULT_ORIENTATION.ordinal
            )) {
                0 -> Orientation.HORIZONTAL
                1 -> Orientation.VERTICAL
                else -> DEFAULT_ORIENTATION
            }
            waveHeight = typedArray.getDimension(
                6,
                20f
            )
            waveCount = typedArray.getInt(
                5,
                12
            ).takeIf { it > 0 } ?: 12
            typedArray.recycle()
        }
        // The paint is set up from the attributes here; the line setters update it afterwards.
        linePaint.strokeWidth = lineWidth
        linePaint.color = lineColor
    }

    /**
     * Read only in onDraw, so the new color shows at the next redraw.
     */
    fun setFirstBgColor(@ColorInt color: Int) {
        firstBgColor = color
    }

    /**
     * Read only in onDraw, so the new color shows at the next redraw.
     */
    fun setSecondBgColor(@ColorInt color: Int) {
        secondBgColor = color
    }

    fun setLineColor(@ColorInt color: Int) {
        lineColor = color
        linePaint.color = color
        invalidate()
    }

    fun setLineWidth(width: Float) {
        this.lineWidth = width
        linePaint.strokeWidth = width
        invalidate()
    }

    /**
     * Takes effect when updatePaths next runs, as it does after a size change or setWaveCount.
     */
    fun setWaveHeight(waveHeight: Float) {
        this.waveHeight = waveHeight
    }

    /**
     * Takes effect when updatePaths next runs, as it does after a size change or setWaveCount.
     */
    fun setOrientation(orientation: Orientation) {
        this.orientation = orientation
    }

    /**
     * Unlike the init attribute, which falls back to 12, a count of zero or less here throws
     * IllegalArgumentException.
     */
    fun setWaveCount(count: Int) {
        require(count > 0) { "Expected count > 0, but was $count" }

        waveCount = count
        updatePaths()
    }

    /**
     * Both fills are painted before the stroke, so the wave line stays on top of the edge between
     * the regions.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        fillPaint.color = firstBgColor
        canvas.drawPath(firstBgPath, fillPaint)
        fillPaint.color = secondBgColor
        canvas.drawPath(secondBgPath, fillPaint)
        canvas.drawPath(wavePath, linePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePaths()
    }

    /**
     * Each path is reset first, so a rebuild never appends to the previous shape.
     */
    fun updatePaths() {
        firstBgPath.reset()
        secondBgPath.reset()
        wavePath.reset()
        when (orientation) {
            Orientation.HORIZONTAL -> {
                // Control points sit waveHeight apart around the vertical middle; for a height of
                // 40 and a waveHeight of 20, top is 10, bottom is 30 and center is 20.
                val centerStart = (height - waveHeight) / 2f
                val topPeak = centerStart
                val top = topPeak
                val bottomPeak = height - topPeak
                val bottom = bottomPeak
                val height = waveHeight / 2f + topPeak
                val center = height
                // width / waveCount is float division, so a view narrower than the wave count still
                // gets a step above zero. For example, a width of 240 and 12 waves gives 20 / 2 =
                // 10 px per half wave, and 20 px per full wave.
                val width = width.toFloat() / waveCount / 2.0f
                val subwidth = width / 2.0f
                // The wave starts a quarter wave before the left edge and loops until a full wave
                // ends at or past the right edge, so both ends of the visible wave are unbroken.
                var currentX = -subwidth
                wavePath.moveTo(currentX, center)
                var i = currentX
                currentX = top
                var top2 = center
                // Each pass adds one full wave: a half wave bending toward top, then one bending
                // toward bottom, both ending on the center line.
                while (i < getWidth()) {
                    val subStep = i + width
                    wavePath.quadTo(i + subwidth, currentX, subStep, top2)
                    var step2 = subStep + width
                    wavePath.quadTo(subStep + subwidth, bottom, step2, top2)
                    i = step2
                }
                // The upper region is the wave closed along the top edge; closing runs from the
                // top-left corner back to the wave's start point.
                firstBgPath.set(wavePath)
                firstBgPath.lineTo(getWidth().toFloat(), 0f)
                firstBgPath.lineTo(0f, 0f)
                firstBgPath.close()
                // The lower region is the same wave closed along the bottom edge.
                secondBgPath.set(wavePath)
                secondBgPath.lineTo(getWidth().toFloat(), getHeight().toFloat())
                secondBgPath.lineTo(0f, getHeight().toFloat())
                secondBgPath.close()
            }
            Orientation.VERTICAL -> {
                // Uses the same construction turned sideways: control points at left and right
                // around the horizontal middle, half waves of height / waveCount / 2, and a start
                // a quarter wave above the top.
                val horizontalCenterStart = (width - waveHeight) / 2f
                val leftPeak = horizontalCenterStart
                val left = leftPeak
                val rightPeak = width - leftPeak
                val right = rightPeak
                val width2 = waveHeight / 2f + leftPeak
                val center = width2
                val height = height.toFloat() / waveCount / 2.0f
                val subHeight = height / 2.0f
                var currentY = -subHeight
                wavePath.moveTo(center, currentY)

                var i = currentY
                var verticalCenter = center
                while (i < getHeight()) {
                    val subStep = i + height
                    wavePath.quadTo(left, i + subHeight, verticalCenter, subStep)
                    var step2 = subStep + height
                    wavePath.quadTo(right, subStep + subHeight, verticalCenter, step2)
                    i = step2
                }
                // The first region closes along the left edge, and the second closes along the
                // right edge.
                firstBgPath.set(wavePath)
                firstBgPath.lineTo(0f, getHeight().toFloat())
                firstBgPath.lineTo(0f, 0f)
                firstBgPath.close()
                secondBgPath.set(wavePath)
                secondBgPath.lineTo(getWidth().toFloat(), getHeight().toFloat())
                secondBgPath.lineTo(getWidth().toFloat(), 0f)
                secondBgPath.close()
            }
            else -> error("Unknown $orientation")
        }
    }

    companion object {

        val DEFAULT_ORIENTATION = Orientation.HORIZONTAL

    }

    enum class Orientation {

        HORIZONTAL, VERTICAL

    }
}
