package documents2

import app.documents.InfoItem

internal interface DocumentClickListener {

    fun onItemClick(item: InfoItem)
}
