/*
 * Three list display states: showing items, hidden, or loading.
 */
package partners2

import app.model3.OptionBase

sealed class ListState {
    data class ShowListItems(val list: List<OptionBase>) : ListState()
    object Hidden : ListState()
    object Loading : ListState()
}
