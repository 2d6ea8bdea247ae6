/*
 * Plain text item without selection, relying on TextItemViewModel's text field.
 */
package app.config.items

class TextItem(itemId: Long, messageText: String) : TextItemViewModel(itemId, messageText)
