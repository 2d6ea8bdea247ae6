/*
 * Base for bubble-styled chat holders. It keeps the three colours chosen by the subclass and a
 * stroke width read once from a dimension. applyBorder paints a TextView's text, fill and border
 * with them.
 */
package app.chat.holders

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import app.chat.message.TextMessageColors
import app.reporting.ErrorReporter
import logging.Logger2
import ru.zennomex.driver.R

abstract class BubbleMessageHolder(view: View, private val colors: TextMessageColors) :
    BaseMessageHolder(view) {

    private var strokeWidth =
        view.resources.getDimensionPixelSize(R.dimen.chat_message_stroke_width)

    fun applyBorder(view: TextView) {
        view.setTextColor(colors.textColor)
        val drawable = view.background as? GradientDrawable
        // Only a GradientDrawable background can be recoloured. Any other or missing background is
        // reported and left as it is, although the text colour set above still applies.
        if (drawable == null) {
            ErrorReporter.reportError(
                "Unable to set border color for Text Message in chat",
                Logger2
            )
        } else {
            drawable.setColor(colors.backgroundColor)
            drawable.setStroke(strokeWidth, colors.borderColor)
        }
    }
}
