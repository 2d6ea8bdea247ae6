/*
 * Holds one document's id, URL, title and whether it is signed.
 */
package app.document.model

data class DocumentModel(
    val documentId: String,
    val documentUrl: String,
    val documentTitle: String,
    val isSigned: Boolean
)
