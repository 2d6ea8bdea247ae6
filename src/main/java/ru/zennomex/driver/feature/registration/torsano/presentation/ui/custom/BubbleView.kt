/*
 * Paints the whole view in the background colour, then erases a rounded bubble-shaped hole with a
 * CLEAR paint. The hole is inset by padding. Square cutouts then replace the rounded corners on
 * the bubble's side: on leftSide the bottom-left corner, plus the top-left unless first; otherwise
 * the matching right corners.
 */
package ru.zennomex.driver.feature.registration.torsano.presentation.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ru.zennomex.driver.R
import app.ui.theme2.Dimens

class BubbleView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    private var backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var clearPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var bounds = RectF()

    init {
        // A software layer gives the view its own bitmap, so CLEAR erases only pixels this view
        // drew.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        backgroundPaint.color = ContextCompat.getColor(context, R.color.registration_background)
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        clearPaint.color = Color.TRANSPARENT
    }

    /**
     * These are read only in onDraw, so a change appears at the next redraw.
     */
    var leftSide = false
    var first = false
    var padding = 0

    override fun onDraw(canvas: Canvas) {
        // bounds is reused and reset on every draw, because the inset below changes it in place.
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRect(bounds, backgroundPaint)

        if (padding != 0) {
            bounds.left += padding
            bounds.top += padding
            bounds.bottom -= padding
            bounds.right -= padding
        }
        // The radius shrinks with the inset. If defaultPadding were 16 and padding 4, the hole
        // would span 4 to width-4 with radius 12.
        canvas.drawRoundRect(
            bounds,
            Dimens.defaultPadding - padding,
            Dimens.defaultPadding - padding,
            clearPaint
        )
        if (leftSide) {
            if (!first) {
                // With those same values this square spans (4,4) to (12,12).
                canvas.drawRect(
                    0f + padding,
                    0f + padding,
                    Dimens.defaultPadding - padding,
                    Dimens.defaultPadding - padding,
                    clearPaint
                )
            }
            // The bottom corner on the bubble's side is always squared, whatever first is.
            canvas.drawRect(
                0f + padding,
                height - Dimens.defaultPadding + padding,
                Dimens.defaultPadding - padding,
                (height - padding).toFloat(),
                clearPaint
            )
        } else {
            if (!first) {
                canvas.drawRect(
                    width - Dimens.defaultPadding + padding,
                    0f + padding,
                    (width - padding).toFloat(),
                    Dimens.defaultPadding - padding,
                    clearPaint
                )
            }
            canvas.drawRect(
                width - Dimens.defaultPadding + padding,
                height - Dimens.defaultPadding + padding,
                (width - padding).toFloat(),
                (height - padding).toFloat(),
                clearPaint
            )
        }
    }

    /**
     * Takes effect at the next onDraw.
     */
    fun setColor(color: Int) {
        backgroundPaint.color = color
    }
}
