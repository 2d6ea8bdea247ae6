/*
 * Item with only an id and no content, built on IdentifiedItem.
 */
package app.config.items

class EmptyItem(itemId: Long) : IdentifiedItem(itemId)
