/*
 * Draws a filled circle on the first line of a span and reserves enough leading margin for the
 * circle plus an offset and a gap. Android calls getLeadingMargin for layout and drawLeadingMargin
 * for painting.
 */
package app.text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * Circle span based on LeadingMarginSpan (which allows for offsets to be specified)
 */
class SpacedLeadingMarginSpan(
        private val offset: Int,
        private val gap: Int,
        private val radius: Int,
        private val color: Int
    ) : LeadingMarginSpan {

    // Format: left offset, gap, circle radius, color (0 keeps the paint's color)
    override fun drawLeadingMargin(
            canvas: Canvas,
            paint: Paint,
            left: Int,
            dir: Int,
            top: Int,
            baseline: Int,
            bottom: Int,
            text: CharSequence,
            start: Int,
            end: Int,
            flags: Boolean,
            layout: Layout?
    ) {
        // Draws only on the line where the span begins, so wrapped lines are indented but get no
        // circle.
        if ((text as Spanned).getSpanStart(this) == start) {
            val hasColor = (color != 0)
            var oldColor = 0
            val style = paint.style
            if (hasColor) {
                oldColor = paint.color
                paint.color = color
            }
            // The paint is also used for the text, so its style and any changed color are restored
            // after drawing.
            paint.style = Paint.Style.FILL
            // dir is 1 or -1 depending on the paragraph direction. For example, left 0, dir 1,
            // radius 4 and offset 2 give cx 6.
            val cx = (left + dir * radius).toFloat() + offset
            val cy = (top + bottom) / 2.0f
            canvas.drawCircle(cx, cy, radius.toFloat(), paint)
            if (hasColor) {
                paint.color = oldColor
            }
            paint.style = style
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // With radius 4, offset 2 and gap 6 the margin is 16 pixels, the same for first and later
        // lines.
        return 2 * radius + offset + gap
    }
}
