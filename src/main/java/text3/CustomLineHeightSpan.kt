/*
 * Forces each line to lineHeight pixels by scaling descent in proportion and then placing ascent
 * so that descent minus ascent equals lineHeight.
 */
package text3

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.ceil

class CustomLineHeightSpan(val lineHeight: Int) : LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spacingTop: Int,
        spacingBottom: Int,
        fontMetricInt: Paint.FontMetricsInt,
    ) {
        val originHeight = fontMetricInt.descent - fontMetricInt.ascent
        // A zero or negative height would divide by zero or flip the ratio, so the metrics are
        // left unchanged.
        if (originHeight <= 0) {
            return
        }
        val ratio = 1.0f * lineHeight / originHeight
        // With ascent -30, descent 10 and lineHeight 60, the ratio is 1.5, giving descent 15 and
        // ascent -45.
        fontMetricInt.descent = ceil(fontMetricInt.descent.toDouble() * ratio).toInt()
        fontMetricInt.ascent = fontMetricInt.descent - lineHeight
    }
}
