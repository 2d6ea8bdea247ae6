/*
 * Draws a single-color superellipse card and its shadow. The shadow comes from one of two sources:
 * a paint shadow layer on API 28 and above while shadowEnabled is false, or gradients drawn by
 * hand through ShadowDrawer in every other case. draw and updateShadow test the same condition, so
 * only one shadow source is active at a time, provided updateShadow is called after shadowParams
 * or shadowEnabled changes. onBoundsChange rebuilds the path and the stored size, which draw, the
 * hand-drawn shadow and getOutline all read. setAlpha, setColorFilter and setBorderWidth adjust
 * both paints or switch which paint draws the shape.
 */
package app.ui.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.graphics.ColorUtils
import app.sheet2.ShadowDrawer
import app.sheet2.ShadowParams
import app.sheet2.SuperellipseShape
import kotlin.math.min
import kotlin.math.roundToInt

class CardShadowDrawable(private val color: Int) : Drawable() {
    /**
     * Read only in draw and updateShadow; assigning it does not invalidate the drawable or refresh
     * the paints.
     */
    var shadowParams: ShadowParams? = null
    /**
     * When true, the paint shadow layers are cleared and the hand-drawn shadow is used, even on
     * API 28 and above.
     */
    var shadowEnabled = false
    private val constantState = DrawableConstantState(this)
    private val outlinePath = Path()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = color
        it.style = Paint.Style.FILL
    }
    private val strokePaint = Paint().also {
        it.isAntiAlias = true
        it.color = color
        it.style = Paint.Style.STROKE
    }
    private var width: Float = 0f
    private var height: Float = 0f
    /**
     * The base color with its alpha scaled by setAlpha; getAlpha reads its top byte.
     */
    private var currentColor = color
    /**
     * Fill paint until setBorderWidth switches to the stroke paint, and no member switches it
     * back.
     */
    private var activePaint: Paint = fillPaint

    private fun applyShadow(paint: Paint, shadowParams: ShadowParams) {
        paint.setShadowLayer(
            shadowParams.blurRadius,
            shadowParams.dx,
            shadowParams.dy,
            shadowParams.color)
    }

    /**
     * The shadow is drawn before the path so that the shape covers it. Its corner radius is half
     * the shorter side: 200×80 bounds give 40.
     */
    override fun draw(canvas: Canvas) {
        // the shadow is drawn by hand whenever the paints carry no shadow layer
        if (shadowEnabled || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            val params = shadowParams
            if (params != null) {
                drawShadowOnLegacySystems(
                    canvas,
                    ShadowDrawer.DEFAULT,
                    Rect(0, 0, width.roundToInt(), height.roundToInt()),
                    min(width, height) / 2,
                    params)
            }
        }

        canvas.drawPath(outlinePath, activePaint)
    }

    /**
     * The top byte of the color, e.g. 0x80FFFFFF gives 128.
     */
    override fun getAlpha(): Int = currentColor ushr 24

    override fun getConstantState(): ConstantState = constantState

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        width = bounds.width().toFloat()
        height = bounds.height().toFloat()
        // The path is rebuilt on every bounds change, and the stored size feeds the shadow
        // rectangle and the outline fallback.
        outlinePath.set(
            SuperellipseShape.superellipse(
                width = width,
                height = height,
                radius = 56,
                factor = 2.275))
    }

    override fun getOutline(outline: Outline) {
        super.getOutline(outline)
        // Below API 29, a concave path cannot be used as an outline, so a rounded rectangle with a
        // radius of half the shorter side is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !outlinePath.isConvex) {
            outline.setRoundRect(Rect(0, 0, width.roundToInt(), height.roundToInt()), min(width, height) / 2)
        } else {
            outline.setConvexPath(outlinePath)
        }
        outline.alpha = 1f
    }

    /**
     * Keeps the RGB bits and multiplies the base alpha by alpha+1 for alpha ≥ 128, then shifts
     * right by 8. With base 255 and alpha 128 that gives 255*129>>8 = 128, and alpha 255 gives
     * 255*256>>8 = 255. Both paints get the color even when it is unchanged, but invalidateSelf
     * runs only on a change.
     */
    override fun setAlpha(alpha: Int) {
        // scales the alpha of the base color by the given 0..255 alpha
        val newColor = (color shl 8).ushr(8) or
            ((color ushr 24) * (alpha + (alpha shr 7)) shr 8 shl 24)
        if (newColor != currentColor) {
            currentColor = newColor
            invalidateSelf()
        }
        fillPaint.color = currentColor
        strokePaint.color = currentColor
    }

    /**
     * Applied to both paints, so the filter survives a switch by setBorderWidth.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.setColorFilter(colorFilter)
        strokePaint.setColorFilter(colorFilter)
    }

    fun setBorderWidth(size: Int) {
        strokePaint.strokeWidth = size.toFloat()
        activePaint = strokePaint
        invalidateSelf()
    }

    /**
     * Clears the paint shadow layers when draw will paint the shadow by hand. Otherwise it applies
     * shadowParams, or a transparent zero-size layer when they are null.
     */
    fun updateShadow() {
        if (shadowEnabled || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            fillPaint.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
            strokePaint.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
        } else {
            val params = shadowParams ?: ShadowParams(0f, 0f, 0f, Color.TRANSPARENT)
            applyShadow(fillPaint, params)
            applyShadow(strokePaint, params)
        }
    }

    private fun drawShadowOnLegacySystems(
        canvas: Canvas,
        shadowDrawer: ShadowDrawer,
        bounds: Rect,
        radius: Float,
        params: ShadowParams
    ): Unit = with(params) {
        // The translation by dx, dy moves the whole shadow. restoreToCount in finally undoes it,
        // including after the early return.
        val saveCount = canvas.save()

        canvas.concat(Matrix().apply {
            setTranslate(dx, dy)
        })

        try {
            // A radius of zero or less, as with empty bounds, draws nothing.
            if (saveCount == -1 || radius <= 0f) return
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
            }
            var exteriorPaint: Paint? = null
            // A copy made before any shader is set, with anti-aliasing off, used for the straight
            // edges.
            exteriorPaint = Paint(paint).apply {
                isAntiAlias = false
            }
            // For example, a radius of 40 with a blurRadius of 12 gives a corner gradient radius
            // of 52.
            val outerRadius = radius + blurRadius
            val heightOffset = -blurRadius
            val shadowColors = shadowDrawer.shadowColors(color)
            // Same colors as the corners, except that the first stop's alpha is scaled by 0.81,
            // e.g. 200 becomes 162.
            val exteriorShadowColors = shadowDrawer.shadowColors(color).apply {
                val edgeAlphaShift = 0.81f
                val shadowColorStop = 0
                val color1 = ColorUtils.setAlphaComponent(color, (Color.alpha(color) * edgeAlphaShift).roundToInt())
                this[shadowColorStop] = color1
            }
            paint.shader = RadialGradient(0f, 0f, outerRadius, shadowColors, ShadowDrawer.gradientStops, Shader.TileMode.CLAMP)

            val pPath = Path()
            pPath.fillType = Path.FillType.EVEN_ODD
            val outerBounds = RectF(bounds).apply {
                inset(heightOffset, heightOffset)
            }
            // The rectangle whose corners carry the corner arcs. Bounds 0,0,200,80 with radius 40
            // give 40,40,160,40, so the side edges are 0 tall and the top and bottom edges are 120
            // long.
            val corner = RectF(bounds).apply {
                inset(radius, radius)
            }
            val blurringRect = RectF()

            val edgeColorStop = ShadowDrawer.gradientOffsets
            val tileMode = Shader.TileMode.CLAMP

            // The left and right edges share a gradient along x from dx to -blurRadius. They are
            // drawn as positions 0 and 2, anchored at bounds.left/corner.top and
            // bounds.right/corner.bottom.
            exteriorPaint.shader = LinearGradient(dx, 0f, heightOffset, 0f, exteriorShadowColors, edgeColorStop, tileMode)
            blurringRect.set(heightOffset, 0f, dx, corner.height())
            val rightEdge: Float = bounds.left.toFloat()
            val bottomEdge: Float = corner.top
            val position0 = 0
            shadowDrawer.drawEdge(canvas, exteriorPaint, blurringRect, rightEdge, bottomEdge, position0)

            val rightEdge2: Float = bounds.right.toFloat()
            val bottomEdge2: Float = corner.bottom
            val position2 = 2
            shadowDrawer.drawEdge(canvas, exteriorPaint, blurringRect, rightEdge2, bottomEdge2, position2)

            // The top and bottom edges use dy instead and span corner.width(), as positions 1 and
            // 3.
            exteriorPaint.shader = LinearGradient(dy, 0f, heightOffset, 0f, exteriorShadowColors, edgeColorStop, tileMode)
            blurringRect.set(heightOffset, 0f, dy, corner.width())
            val rightEdge1: Float = corner.right
            val bottomEdge1: Float = bounds.top.toFloat()
            val position1 = 1
            shadowDrawer.drawEdge(canvas, exteriorPaint, blurringRect, rightEdge1, bottomEdge1, position1)

            blurringRect.set(heightOffset, 0f, dy, corner.width())
            val rightEdge3: Float = corner.left
            val bottomEdge3: Float = bounds.bottom.toFloat()
            val position3 = 3
            shadowDrawer.drawEdge(canvas, exteriorPaint, blurringRect, rightEdge3, bottomEdge3, position3)

            // One radial corner is drawn at each corner of the corner rectangle: position 0 at
            // right-bottom, 1 at left-bottom, 2 at left-top and 3 at right-top.
            shadowDrawer.drawCorner(canvas, paint, pPath, corner.right, corner.bottom, outerRadius, position0)

            shadowDrawer.drawCorner(canvas, paint, pPath, corner.left, corner.bottom, outerRadius, position1)

            shadowDrawer.drawCorner(canvas, paint, pPath, corner.left, corner.top, outerRadius, position2)

            shadowDrawer.drawCorner(canvas, paint, pPath, corner.right, corner.top, outerRadius, position3)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }
}
