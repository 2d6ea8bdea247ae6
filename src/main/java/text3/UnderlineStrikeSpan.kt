/*
 * Sets underline and strike-through on the drawing paint, turning either one off when its flag is
 * false; measurement is not affected.
 */
package text3

import android.text.TextPaint
import android.text.style.CharacterStyle

class UnderlineStrikeSpan(
    val underlineText: Boolean,
    val strikeThruText: Boolean
) : CharacterStyle() {

    override fun updateDrawState(tp: TextPaint) {
        tp.isUnderlineText = underlineText
        tp.isStrikeThruText = strikeThruText
    }
}
