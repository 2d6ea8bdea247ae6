/*
 * Receives the document info item the user tapped in the list.
 */
package documents2

import app.documents.DocumentsListInfoItem as InfoItem

interface DocumentClickListener {

    fun onItemClick(item: InfoItem)
}
