/*
 * Text item with an observable selected flag that starts false.
 */
package app.config.items

import androidx.databinding.ObservableBoolean

class SelectableTextItem(itemId: Long, messageText: String) : TextItemViewModel(itemId, messageText),
    SelectableItem {
    override val selected = ObservableBoolean(false)
}
