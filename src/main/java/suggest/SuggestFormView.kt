/*
 * Contract for a suggest input form that holds one optional SuggestModel and exposes focus,
 * enabled-state, clearing and emptiness controls.
 */
package suggest

import ru.zennomex.driver.data.suggest.api.model.SuggestModel

interface SuggestFormView {
    fun getSuggest(): SuggestModel?
    fun show()
    fun clear()
    fun setEnabled(enabled: Boolean)
    fun requestFocus()
    fun isFocused(): Boolean
    fun setSuggest(suggest: SuggestModel)
    fun isEmpty(): Boolean
}
