/*
 * Moves the baseline or slants the text, chosen by mode, and applies the same change when drawing
 * and when measuring. Mode SUBSCRIPT shifts the baseline by the font ascent times scale; any other
 * mode adds scale to the horizontal skew.
 */
package text3

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import kotlin.math.ceil

class BaselineSkewSpan(val scale: Float, val mode: Int) : MetricAffectingSpan() {

    override fun updateDrawState(tp: TextPaint) {
        when (mode) {
            SUBSCRIPT -> {
                // Ascent is negative, so with ascent -20 and scale 0.5 the delta is ceil(-10.0) =
                // -10. ceil rounds negative values toward zero, so -10.4 becomes -10.
                val shiftYDelta = ceil(tp.ascent() * scale).toInt()
                tp.baselineShift += shiftYDelta
            }
            else -> {
                // The skew adds to any skew already on the paint instead of replacing it.
                tp.textSkewX = tp.textSkewX + scale
            }
        }
    }

    override fun updateMeasureState(tp: TextPaint) {
        when (mode) {
            SUBSCRIPT -> {
                val shiftYDelta = ceil(tp.ascent() * scale).toInt()
                tp.baselineShift += shiftYDelta
            }
            else -> {
                tp.textSkewX = tp.textSkewX + scale
            }
        }
    }

    companion object {
        private const val SUBSCRIPT = 0
    }

}
