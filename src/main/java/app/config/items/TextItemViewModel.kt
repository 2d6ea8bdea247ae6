/*
 * Holds message text in an ObservableField; the constructor also accepts null text.
 */
package app.config.items

import androidx.databinding.ObservableField

open class TextItemViewModel(itemId: Long, messageText: String?) : IdentifiedItem(itemId) {
    val text = ObservableField(messageText)
}
