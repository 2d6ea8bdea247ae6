/*
 * A clickable text span that passes taps to a given listener and draws its text in a fixed color
 * with no underline.
 */
package app.loyaltyprogram

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableTextSpan(
    private val listener: View.OnClickListener,
    private val color: Int
) : ClickableSpan() {

    override fun onClick(textView: View) {
        listener.onClick(textView)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        // These are set after the super call so that they replace the default link color and
        // underline.
        textPaint.color = color
        textPaint.isUnderlineText = false
    }
}
