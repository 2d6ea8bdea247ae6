/*
 * Makes a span that collapses a line's vertical font metrics, giving the tightest line height.
 */
package app.text.span

import android.graphics.Paint
import android.text.style.LineHeightSpan

/**
 * A [LineHeightSpan] implementation used to make line-heights tighter.
 */
class TightLineHeightSpan : LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt,
    ) {
        // The ascent, descent, bottom and leading all end up as zero, while top keeps the value
        // passed in.
        fm.ascent = 0
        fm.descent = fm.ascent
        fm.bottom = fm.descent
        fm.leading = fm.bottom
        fm.leading = 0
    }
}
