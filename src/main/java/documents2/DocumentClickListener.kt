package documents2

import app.documents.DocumentsListInfoItem as InfoItem

internal interface DocumentClickListener {

    fun onItemClick(item: InfoItem)
}
