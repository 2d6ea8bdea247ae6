/*
 * Draws a filled, stroked or filled-and-stroked shape with four separately set corner radii, and
 * lets rippleState draw a ripple over it. Bounds, style and stroke width feed updateShapeBounds,
 * which derives the inset shape size and drawing offset, and the radius setters rebuild the radii
 * array. draw translates by that offset and calls drawShape once per paint. drawShape picks a
 * plain rect when every radius is zero, Path.addRoundRect when all four match about half the
 * smaller side, and otherwise a path that buildPath assembles from three cubic curves per corner.
 * State changes recolour the fill from tintColors.
 */
package app.ui.drawable

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Paint.Style.FILL
import android.graphics.Paint.Style.FILL_AND_STROKE
import android.graphics.Paint.Style.STROKE
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.annotation.RequiresApi
import app.sheet2.RippleAnimator
import app.sheet2.dpToPx
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt

public class CornerDrawable public constructor() : Drawable() {

    public var topLeftRadius: Int = 0
    public var topRightRadius: Int = 0
    public var bottomLeftRadius: Int = 0
    public var bottomRightRadius: Int = 0

    /**
     * Fallback width, used at construction and whenever setStrokeWidth gets zero or less.
     */
    public var defaultStrokeWidth: Float = dpToPx(1)
    /**
     * Kept in step with strokePaint by setStrokeWidth; updateShapeBounds reads this field, not the
     * paint.
     */
    var strokeWidth: Float = defaultStrokeWidth

    public var tintColors: ColorStateList? = null

    private val density = dpToPx(2)

    public var fillPaint: Paint
    public var strokePaint: Paint

    /**
     * Eight values, an x and a y radius per corner, in the order top-left, top-right,
     * bottom-right, bottom-left that Path.addRoundRect reads; only the equal-radius branch of
     * drawShape uses it.
     */
    public var radii: FloatArray = FloatArray(0)

    /**
     * Created once, so getConstantState always returns this same object.
     */
    private val constantState = DrawableConstantState(this)

    /**
     * Whenever the animator reports a colour, that colour is written into fillPaint and the
     * drawable redraws.
     */
    val rippleState = RippleAnimator(
        onInvalidate = ::invalidateSelf,
        onColorChanged = {
            fillPaint.setColor(it)
            invalidateSelf()
        }
    )

    init {
        fillPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.LTGRAY
        }

        strokePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            // this@CornerDrawable is required: inside apply a bare strokeWidth is the Paint's own
            // property, so the paint would be assigned its own width.
            strokeWidth = this@CornerDrawable.strokeWidth
            color = Color.DKGRAY
        }

        updateRadii()
        updateShapeBounds()
    }

    /**
     * Style decides the inset: FILL uses the full bounds, the other styles shrink by the stroke,
     * so bounds are recomputed before redrawing.
     */
    var style: Paint.Style = Paint.Style.FILL
        set(value) {
            field = value

            updateShapeBounds()
            invalidateSelf()
        }

    public var boundsLeft: Float = 0.0f
    public var boundsTop: Float = 0.0f
    public var boundsWidth: Float = 0.0f
    public var boundsHeight: Float = 0.0f

    private var shapeWidth: Float = 0.0f
    private var shapeHeight: Float = 0.0f

    private var offsetX: Float = 0.0f
    private var offsetY: Float = 0.0f

    public override fun draw(canvas: Canvas) {
        // 1. Apply offset
        val restoreCount = canvas.save()
        // Translating once lets drawShape and buildPath work in shape coordinates from 0,0;
        // restoreToCount undoes this even after any inner saves.
        canvas.translate(offsetX, offsetY)

        // 2. Draw shapes
        val style = style
        // For FILL_AND_STROKE the stroke is drawn over the fill. drawShape runs for each paint, but
        // the ripple is drawn only with the fill.
        if (FILL == style || FILL_AND_STROKE == style) drawShape(canvas, fillPaint)
        if (STROKE == style || FILL_AND_STROKE == style) drawShape(canvas, strokePaint)

        // 3. Revert offset
        canvas.restoreToCount(restoreCount)
    }

    override fun onStateChange(state: IntArray): Boolean {
        // The current fill colour is the fallback, so a state that tintColors does not list keeps
        // the colour and reports no change. Returning true only on an actual change tells the
        // framework to redraw; with tintColors null nothing changes.
        val newColor = tintColors?.getColorForState(state, fillPaint.color)

        return when {
            newColor == null -> false
            newColor != fillPaint.color -> {
                setFillColor(newColor)
                true
            }
            else -> false
        }
    }

    public fun setFillColor(@ColorInt color: Int) {
        // onStateChange also calls this, so a colour set here lasts only until a state that
        // tintColors maps to a different colour.
        fillPaint.color = color

        invalidateSelf()
    }

    public fun setCornerRadius(@Px radius: Int) {
        topLeftRadius = radius
        topRightRadius = radius
        bottomLeftRadius = radius
        bottomRightRadius = radius
        // The array must be rebuilt after the fields change, because addRoundRect reads radii
        // while buildPath reads the four fields directly.
        updateRadii()

        invalidateSelf()
    }

    public fun setCornerRadii(
        @Px topLeft: Int = 0,
        @Px topRight: Int = 0,
        @Px bottomLeft: Int = 0,
        @Px bottomRight: Int = 0
    ) {
        // The defaults let callers name only some corners, but any corner left out is reset to 0,
        // not kept.
        topLeftRadius = topLeft
        topRightRadius = topRight
        bottomLeftRadius = bottomLeft
        bottomRightRadius = bottomRight
        updateRadii()

        invalidateSelf()
    }

    public override fun getConstantState(): Drawable.ConstantState? = constantState

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public override fun getOutline(outline: Outline) {
        super.getOutline(outline)

        // Uses the same offset and inset size as drawing, but a single radius for all four
        // corners, taken from topLeftRadius, so with unequal corners the outline differs from the
        // drawn shape.
        outline.setRoundRect(
            /* left = */
            offsetX.roundToInt(),
            /* top = */
            offsetY.roundToInt(),
            /* right = */
            (offsetX + shapeWidth).roundToInt(),
            /* bottom = */
            (offsetY + shapeHeight).roundToInt(),
            /* radius = */
            topLeftRadius.toFloat()
        )

        outline.alpha = 1.0F
    }

    public override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    public override fun getOpacity(): Int = -3

    public override fun isStateful(): Boolean = true

    public override fun setAlpha(alpha: Int) = Unit

    //region Setters
    public fun setStrokeColor(@ColorInt color: Int) {
        strokePaint.color = color
        invalidateSelf()
    }

    public fun setStrokeWidth(@Px width: Int) {
        // Zero or negative widths fall back to defaultStrokeWidth, so setStrokeWidth(0) gives
        // dpToPx(1). The inset depends on the width, so shape bounds are recomputed before the
        // redraw.
        val strokeWidth = if (width <= 0) defaultStrokeWidth else width.toFloat()
        this.strokeWidth = strokeWidth
        strokePaint.strokeWidth = strokeWidth

        updateShapeBounds()
        invalidateSelf()
    }


    //endregion

    //region Math
    private fun updateShapeBounds() {
        // Outside FILL the shape is inset by half the stroke on each side, because a stroke is
        // centred on its path. Bounds 0,0 sized 100×40 with a 4 px stroke give a 96×36 shape at
        // offset 2,2, whose stroke then spans exactly 0 to 100 by 0 to 40.
        if (FILL == style) {
            shapeWidth = boundsWidth
            shapeHeight = boundsHeight

            offsetX = boundsLeft
            offsetY = boundsTop
        } else {
            shapeWidth = boundsWidth - strokeWidth
            shapeHeight = boundsHeight - strokeWidth

            offsetX = boundsLeft + strokeWidth / 2
            offsetY = boundsTop + strokeWidth / 2
        }
    }

    private fun updateRadii() {
        radii = FloatArray(8).apply {
            set(0, topLeftRadius.toFloat())
            set(1, topLeftRadius.toFloat())
            set(2, topRightRadius.toFloat())
            set(3, topRightRadius.toFloat())
            set(4, bottomRightRadius.toFloat())
            set(5, bottomRightRadius.toFloat())
            set(6, bottomLeftRadius.toFloat())
            set(7, bottomLeftRadius.toFloat())
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        // Bounds are cached as floats because updateShapeBounds, minSize and the factor helpers
        // read these fields rather than the Drawable's bounds.
        boundsLeft = bounds.left.toFloat()
        boundsTop = bounds.top.toFloat()
        boundsWidth = bounds.width().toFloat()
        boundsHeight = bounds.height().toFloat()

        updateShapeBounds()

        rippleState.apply {
            val halfWidth = bounds.width() / 2.0
            val halfHeight = bounds.height() / 2.0
            // The ripple ends at 1.5 times the half-diagonal and starts at 15% of the longer side:
            // 200×100 gives maxRadius ≈ 167.7 (1.5 × √(100²+50²)) and startRadius 30.
            maxRadius = sqrt(halfHeight * halfHeight + halfWidth * halfWidth).toFloat() * 1.5f
            startRadius = max(bounds.width(), bounds.height()) * 0.15f
        }
    }

    private fun getExpansionFactor(radius: Int): Float {
        // k is the radius relative to half the smaller bounds side, not the inset shape. Above 0.6
        // the factor rises linearly to its cap of 1.042454 at k = 0.9. For example, bounds 100×40
        // with radius 15 give k = 0.75 and a factor of about 1.0212. Zero-size bounds make k
        // infinite, which pins the factor at the cap.
        val k = radius / Math.min(boundsWidth / 2, boundsHeight / 2)

        return if (k > 0.6) 1 + Math.min(1f, (k - 0.6f) / 0.3f) * 0.042454004f else 1f
    }

    private fun getContractionFactor(radius: Int): Float {
        // Uses the same k as getExpansionFactor, but stays at or below 1: above 0.5 it falls
        // linearly to about 0.8612 at k = 0.9. With bounds 100×40 and radius 15, k = 0.75 gives
        // about 0.9133.
        val k = radius / Math.min(boundsWidth / 2, boundsHeight / 2)

        return if (k > 0.5) 1f - Math.min(1f, (k - 0.5f) / 0.4f) * 0.13877845f else 1f
    }

    /**
     * Traces the outline clockwise from the top-edge midpoint in shape coordinates, one corner at
     * a time, and a zero radius is a straight line to that corner point. Each rounded corner is
     * three cubic segments whose coordinates are fixed values scaled by radius/100 and mirrored
     * per corner. The path is drawn here and also returned, so drawShape can clip the ripple to
     * it.
     */
    private fun buildPath(canvas: Canvas, paint: Paint): Path {
        val width = shapeWidth
        val height = shapeHeight

        val path = Path()
        path.moveTo(width / 2, 0f)

        // Top-right corner
        when (topRightRadius) {
            0 -> path.lineTo(width, 0f)
            else -> {
                val expansionFactor = getExpansionFactor(topRightRadius)
                val contractionFactor = getContractionFactor(topRightRadius)
                val scale = topRightRadius / 100f

                // The straight edge ends no earlier than the edge midpoint, so two large corners
                // on a short side meet in the middle. Width 96 and radius 20 end the top edge at
                // 96 − 128.19 × 0.2 × contraction, about 70.4 when the factor is 1.
                path.lineTo(
                    max(width / 2, width - 128.19f * scale * contractionFactor), 0f
                )
                path.cubicTo(
                    width - 83.62f * scale * expansionFactor, 0f,
                    width - 67.45f * scale, 4.64f * scale,
                    width - 51.16f * scale, 13.36f * scale
                )
                path.cubicTo(
                    width - 34.86f * scale, 22.07f * scale,
                    width - 22.07f * scale, 34.86f * scale,
                    width - 13.36f * scale, 51.16f * scale
                )
                // The curve's end point is clamped to the side's midpoint the same way, here with
                // min against height / 2.
                path.cubicTo(
                    width - 4.64f * scale, 67.45f * scale,
                    width, 83.62f * scale * expansionFactor,
                    width, min(height / 2, 128.19f * scale * contractionFactor)
                )
            }
        }

        // Bottom-right corner
        when (bottomRightRadius) {
            0 -> path.lineTo(width, height)
            else -> {
                val expansionFactor = getExpansionFactor(bottomRightRadius)
                val contractionFactor = getContractionFactor(bottomRightRadius)
                val scale = bottomRightRadius / 100f

                path.lineTo(
                    width, max(height / 2, height - 128.19f * scale * contractionFactor)
                )
                path.cubicTo(
                    width, height - 83.62f * scale * expansionFactor,
                    width - 4.64f * scale, height - 67.45f * scale,
                    width - 13.36f * scale, height - 51.16f * scale
                )
                path.cubicTo(
                    width - 22.07f * scale, height - 34.86f * scale,
                    width - 34.86f * scale, height - 22.07f * scale,
                    width - 51.16f * scale, height - 13.36f * scale
                )
                path.cubicTo(
                    width - 67.45f * scale, height - 4.64f * scale,
                    width - 83.62f * scale * expansionFactor, height,
                    max(width / 2, width - 128.19f * scale * contractionFactor), height
                )
            }
        }

        // Bottom-left corner
        when (bottomLeftRadius) {
            0 -> path.lineTo(0f, height)
            else -> {
                val expansionFactor = getExpansionFactor(bottomLeftRadius)
                val contractionFactor = getContractionFactor(bottomLeftRadius)
                val scale = bottomLeftRadius / 100f

                path.lineTo(
                    min(width / 2, 128.19f * scale * contractionFactor), height
                )
                path.cubicTo(
                    83.62f * scale * expansionFactor, height,
                    67.45f * scale, height - 4.64f * scale,
                    51.16f * scale, height - 13.36f * scale
                )
                path.cubicTo(
                    34.86f * scale, height - 22.07f * scale,
                    22.07f * scale, height - 34.86f * scale,
                    13.36f * scale, height - 51.16f * scale
                )
                path.cubicTo(
                    4.64f * scale, height - 67.45f * scale,
                    0f, height - 83.62f * scale * expansionFactor,
                    0f, max(height / 2, height - 128.19f * scale * contractionFactor)
                )
            }
        }

        // Top-left corner
        when (topLeftRadius) {
            0 -> path.lineTo(0f, 0f)
            else -> {
                val expansionFactor = getExpansionFactor(topLeftRadius)
                val contractionFactor = getContractionFactor(topLeftRadius)
                val scale = topLeftRadius / 100f

                path.lineTo(0f, min(height / 2, 128.19f * scale * contractionFactor))
                path.cubicTo(
                    0f, 83.62f * scale * expansionFactor,
                    4.64f * scale, 67.45f * scale,
                    13.36f * scale, 51.16f * scale
                )
                path.cubicTo(
                    22.07f * scale, 34.86f * scale,
                    34.86f * scale, 22.07f * scale,
                    51.16f * scale, 13.36f * scale
                )
                path.cubicTo(
                    67.45f * scale, 4.64f * scale,
                    83.62f * scale * expansionFactor, 0f,
                    min(width / 2, 128.19f * scale * contractionFactor), 0f
                )
            }
        }

        // Closing returns to the top midpoint where the trace began.
        path.close()

        canvas.drawPath(path, paint)

        return path
    }

    private fun drawShape(canvas: Canvas, paint: Paint) {
        // Runs once per paint from draw. The ripple is drawn in the fill pass, or under STROKE in
        // the only pass there is. Under FILL_AND_STROKE the stroke pass skips it, so the ripple
        // appears once.
        when {
            topLeftRadius == 0
                    && topRightRadius == 0
                    && bottomLeftRadius == 0
                    && bottomRightRadius == 0 -> {
                // No clip is set in the all-square case; the ripple draws straight onto the
                // translated canvas.
                canvas.drawRect(0f, 0f, shapeWidth, shapeHeight, paint)
                if (paint === fillPaint || STROKE == style) rippleState.drawRipple(canvas)
            }
            // All corners are equal and close to half of the smaller side: a plain rounded rect is enough
            topLeftRadius == topRightRadius
                    && bottomLeftRadius == bottomRightRadius
                    && topLeftRadius == bottomLeftRadius
                    && abs(topLeftRadius - (minSize() / 2).toInt()) < 4 -> {
                // Example: bounds 200×48 put half the smaller side at 24, so equal radii from 21
                // to 27 take this branch. The check uses the bounds, not the inset shape.
                val shapePath = Path()
                shapePath.addRoundRect(
                    0f,
                    0f,
                    shapeWidth,
                    shapeHeight,
                    radii,
                    Path.Direction.CW
                )

                canvas.drawPath(shapePath, paint)

                // save and restore confine the clip to this pass, so a stroke pass that follows is
                // not clipped by it.
                canvas.save()
                canvas.clipPath(shapePath)
                if (paint === fillPaint || STROKE == style) rippleState.drawRipple(canvas)
                canvas.restore()
            }
            else -> {
                val path = buildPath(canvas, paint)

                canvas.save()
                canvas.clipPath(path)
                if (paint === fillPaint || STROKE == style) rippleState.drawRipple(canvas)
                canvas.restore()
            }
        }
    }

    /**
     * Based on the cached bounds, so in stroked styles it exceeds the shape's smaller side by the
     * stroke width.
     */
    private fun minSize(): Float {
        return min(boundsWidth, boundsHeight)
    }

    //endregion
}
