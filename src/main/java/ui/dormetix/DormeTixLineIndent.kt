package ui.dormetix

import android.widget.TextView
import kotlin.math.roundToInt

/** The goal condition rows' bulleted lists. */
object DormeTixViews {

    /** The gap between a bullet and its line: three eighths of the text size, as the bulleted list's spacing scales. */
    fun lineIndent(textView: TextView): Int = (textView.textSize / 8).roundToInt() * 3
}
