/*
 * List row that carries only a date stamp string, with no document data.
 */
package app.documents

data class DocumentsListDateItem(val dateStamp: String) : ListItem()
