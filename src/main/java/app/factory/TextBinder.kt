/*
 * Binds HTML-formatted messages into StyledTextView widgets. Blank messages hide the view, and the
 * theme flag picks the text colour. bindLinkText also makes links tappable, while bindText leaves
 * the movement method as it is.
 */
package app.factory

import android.text.method.LinkMovementMethod
import android.view.View


import orderfilter.ColorResources

import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.text.TextColor

import androidx.core.text.HtmlCompat

import text2.StyledTextView

class TextBinder {
    fun bindLinkText(
            textView: StyledTextView?,
            message: String,
            isDarkTheme: Boolean
    ) {
        // A null view is ignored. An empty-looking message, as judged by isBlank, hides the view.
        textView?.apply {
            visibility = if (message.isBlank()) View.GONE else View.VISIBLE
            text = HtmlCompat.fromHtml(message, 63)
            // Lets taps on link spans produced by the HTML parsing open their targets.
            movementMethod = LinkMovementMethod.getInstance()
            // A dark theme selects BLACK and a light one WHITE, the reverse of the button binder's
            // choice.
            color = if (isDarkTheme) TextColor.BLACK else TextColor.WHITE
            // Must follow the colour so that the chosen colour takes effect.
            applyColor()
            // The link colour comes from one fixed resource whatever the theme flag is.
            setLinkTextColor(ColorResources.getColor(context, R.color.wilhelm_texts_link))
        }
    }

    /**
     * Works like bindLinkText except that links are not made tappable here, though they still get
     * the link colour.
     */
    fun bindText(textView: StyledTextView?, message: String, isDarkTheme: Boolean) {
        textView?.apply {
            visibility = if (message.isBlank()) View.GONE else View.VISIBLE
            text = HtmlCompat.fromHtml(message, 63)
            color = if (isDarkTheme) TextColor.BLACK else TextColor.WHITE
            applyColor()
            setLinkTextColor(ColorResources.getColor(context, R.color.wilhelm_texts_link))
        }
    }
}
