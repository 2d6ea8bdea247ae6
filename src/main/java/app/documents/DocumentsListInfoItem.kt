/*
 * List row for one document, holding its id, title, signing state and integer timestamp.
 */
package app.documents

data class DocumentsListInfoItem(
    val id: String,
    val title: String,
    val state: SignState,
    val timestamp: Int
) : ListItem()
