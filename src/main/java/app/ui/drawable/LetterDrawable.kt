/*
 * Fills its bounds with one colour and draws a single white string centred on it, in 18sp text
 * with the typeface g_2.b returns for R.font.roboto_medium.
 */
package app.ui.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorInt
import m3.g_2
import ru.zennomex.driver.R

internal class LetterDrawable constructor(
    context: Context,
    private val letter: String,
    @ColorInt
    color: Int
) : Drawable() {

    private val textPaint: Paint
    private val backgroundPaint: Paint

    init {
        // 18sp is turned into pixels with the device display metrics, so the letter follows the
        // user's font scale.
        val textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            18f,
            context.resources.displayMetrics
        )

        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            setColor(color)
        }
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            setColor(Color.WHITE)
            textAlign = Paint.Align.CENTER
            this.textSize = textSize
            typeface = g_2.b(context, R.font.roboto_medium)
        }
    }

    override fun draw(canvas: Canvas) {
        // The baseline is shifted by minus half of descent + ascent, and ascent is negative. With
        // ascent −20 and descent 5 the baseline sits 7.5 px below centre, so the glyph box spans
        // from 12.5 above centre to 12.5 below it.
        canvas.drawRect(bounds, backgroundPaint)
        // Магия по вертикальному выравниванию шрифта
        canvas.drawText(
            letter,
            bounds.exactCenterX(),
            bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2,
            textPaint
        )
    }

    override fun setAlpha(alpha: Int) {
        // Alpha and colour filter reach only the background paint; the letter stays opaque white.
        backgroundPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        // Always reported as translucent, whatever the background colour.
        return PixelFormat.TRANSLUCENT
    }
}
