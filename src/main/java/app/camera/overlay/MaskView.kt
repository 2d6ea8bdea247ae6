/*
 * Draws a dimming layer over the whole view, leaves a rounded window clear, and strokes a border
 * around that window. Each layout pass computes the window from the view size, fixed dp margins
 * and the optional aspect ratio. It stores the window in maskRectF and rebuilds the even-odd path.
 * onDraw paints that path and border, so it relies on layout having already run. setRatio only
 * stores the ratio, so a new ratio shows up at the next layout pass.
 */
package app.camera.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import app.camera3.Size2
import app.sheet2.SheetDimens
import ru.zennomex.driver.R

class MaskView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    // -1 means no aspect ratio, so the window fills the height minus the vertical margins; any
    // other value is treated as width divided by height.
    private var ratio: Float = -1f
    // Holds a color resource id, not a color value; borderPaint resolves it once at construction.
    private var maskColor: Int = R.color.wilhelm_white

    private val cornerRadius = SheetDimens.dpToPx(20).toFloat()

    private val maskPaint: Paint =
        Paint().apply { color = ContextCompat.getColor(context, R.color.camera_preview_foreground) }

    private val borderPaint: Paint =
        Paint().apply {
            color = ContextCompat.getColor(context, maskColor)
            strokeWidth = SheetDimens.dpToPx(2).toFloat()
            style = Paint.Style.STROKE
        }

    private var maskPath = Path()

    // Assigned on every layout pass and read by onDraw and getMaskSize, which is why getMaskSize
    // checks isInitialized.
    private lateinit var maskRectF: RectF

    // Returns the window size in whole pixels, dropping fractions, or null if no layout has run
    // yet.
    fun getMaskSize(): Size2? {
        if (!this::maskRectF.isInitialized) {
            return null
        }
        return Size2(
            maskRectF.width().toInt(),
            maskRectF.height().toInt()
        )
    }

    override fun layout(l: Int, t: Int, r: Int, b: Int) {
        super.layout(l, t, r, b)
        val width = (r - l).toFloat()
        val height = (b - t).toFloat()
        val viewRect = RectF(0f, 0f, width, height)

        val horizontalMargin = SheetDimens.dpToPx(16).toFloat()
        val rectWidth = width - 2 * horizontalMargin
        val verticalMargin = SheetDimens.dpToPx(2).toFloat()

        // Example: on a 1080x1920 view with margins of 40px and ratio 1.5, rectWidth is 1000,
        // rectHeight is about 666.7 and top is about 626.7, so the window is centred vertically.
        val maskRect =
            if (ratio == -1f)
                RectF(
                    horizontalMargin,
                    verticalMargin,
                    rectWidth + horizontalMargin,
                    height - verticalMargin
                )
            else {
                val rectHeight = (rectWidth / ratio)
                val top = (height - rectHeight) / 2
                RectF(
                    horizontalMargin,
                    top,
                    rectWidth + horizontalMargin,
                    rectHeight + top
                )
            }

        maskRectF = maskRect
        // Even-odd fill keeps the rounded mask rectangle unpainted
        maskPath =
            Path().apply {
                addRect(viewRect, Path.Direction.CW)
                addRoundRect(
                    maskRect,
                    cornerRadius,
                    cornerRadius,
                    Path.Direction.CW
                )
                fillType = Path.FillType.EVEN_ODD
            }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT)
        canvas.drawPath(maskPath, maskPaint)
        canvas.drawRoundRect(
            maskRectF,
            cornerRadius,
            cornerRadius,
            borderPaint
        )
    }

    // Does not trigger a relayout; the window keeps its old shape until the next layout pass.
    fun setRatio(ratio: Float) {
        this@MaskView.ratio = ratio
    }
}
