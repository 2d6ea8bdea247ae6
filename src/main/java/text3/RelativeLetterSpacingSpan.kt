/*
 * Derives letter spacing from a fixed value and the paint's current scaled text size, the same way
 * for drawing and measuring.
 */
package text3

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class RelativeLetterSpacingSpan(val letterSpacingEm: Float) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        applyLetterSpacing(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyLetterSpacing(textPaint)
    }

    fun applyLetterSpacing(tp: TextPaint) {
        val scaledSize = tp.textSize * tp.textScaleX
        // Dividing by textSize times textScaleX gives, for value 2, size 20 and scale 1, a spacing
        // of 0.1. A zero scaled size leaves the spacing untouched.
        if (scaledSize != 0f) tp.letterSpacing = letterSpacingEm / scaledSize
    }
}
