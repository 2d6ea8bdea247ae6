/*
 * Shows the text, or on null or empty text clears it and makes the view GONE.
 */
package ru.alneria.sdk.ui

import android.view.View
import android.widget.TextView

internal fun TextView.setTextAndVisibility(text: String?) {
    if (text.isNullOrEmpty()) {
        setText("")
        visibility = View.GONE
    } else {
        setText(text)
        visibility = View.VISIBLE
    }
}
