/*
 * Refreshes the search view's reset icon visibility on every text change; the before and after
 * callbacks stay empty.
 */
package app.orderdetails

import android.text.Editable
import android.text.TextWatcher
import ru.zennomex.driver.wilhelm.design.system.component.SearchView

class SearchViewTextWatcher(private val searchView: SearchView) : TextWatcher {

    override fun afterTextChanged(text: Editable?) {}

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        with(searchView) {
            updateResetIconVisibility()
        }
    }
}
