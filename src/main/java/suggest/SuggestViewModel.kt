/*
 * Contract for the view model behind a suggest form. The query and focus come in through setters.
 * Selection, dismissal, keyboard visibility, enabled state, clearing, suggests and loading are
 * exposed through observe methods. These methods, like the click and suggest actions, return the
 * types imported from lj.
 */
package suggest

import lj.a_2
import lj.o_2
import lj.w_2
import ru.zennomex.driver.data.suggest.api.model.SuggestModel

interface SuggestViewModel {
    // region suggests
    fun setQuery(query: String)
    fun observeQuery(): o_2<String>
    fun setFocus(focus: Boolean): a_2
    fun observeEnabled(): w_2<Boolean>
    fun observeSelectedSuggest(): o_2<SuggestModel?>
    fun observeDismiss(): o_2<Unit>
    fun observeKeyboardVisible(): w_2<Boolean>
    fun observeClear(): a_2
    fun observeSuggests(): a_2
    fun observeLoading(): a_2
    fun onCloseClick(): a_2
    fun onSuggestClick(suggest: SuggestModel): a_2
    fun onSuggestRemove(suggest: SuggestModel): a_2
    fun showSuggest(suggest: SuggestModel): a_2
    fun setSuggest(suggest: SuggestModel): a_2
    // endregion
}
