/*
 * Adapts TextWatcher to a single callback: onTextChanged passes text, start, before and count
 * straight through, and the other two callbacks do nothing.
 */
package app.orderdetails

import android.text.Editable
import android.text.TextWatcher

class TextChangedWatcher(private val textChangedCallback: Function4<CharSequence?, Int, Int, Int, Unit>) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        textChangedCallback(text, start, before, count)
    }
}
