/*
 * Clears focus from the search input when Back or Enter is released, ignoring key-down events and
 * all other keys.
 */
package app.orderdetails

import android.view.KeyEvent
import ru.zennomex.driver.wilhelm.design.system.component.SearchView

class SearchKeyListener(private val searchView: SearchView) : Function2<Int, KeyEvent, Unit> {

    override fun invoke(keyCode: Int, event: KeyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ENTER) {
            // Checking ACTION_UP makes one press act once rather than on both down and up.
            if (event.action == KeyEvent.ACTION_UP) {
                searchView.searchInput.clearFocus()
            }
        }
    }
}
