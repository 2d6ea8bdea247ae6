package documents.data

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import app.documents.DocumentsListDateItem
import app.documents.DocumentsListInfoItem
import app.documents.ListItem
import paging.source.PagingTransformer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Groups the documents list by month (DocumentsListViewModel's grouped documents use case): a month header
 * (DocumentsListDateItem, "LLLL yyyy" of the document's timestamp in seconds) goes before the first document of each
 * month, which the list shows through its date rows.
 */
class GroupedDocumentsTransformer : PagingTransformer {

    override fun transformPaging(paging: PagingData<out ListItem>): PagingData<ListItem> =
        paging.map { it as ListItem }.insertSeparators { before: ListItem?, after: ListItem? ->
            val month = (after as? DocumentsListInfoItem)?.let(::month)
            if (month != null && month != (before as? DocumentsListInfoItem)?.let(::month)) DocumentsListDateItem(month) else null
        }

    private fun month(item: DocumentsListInfoItem): String =
        SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(Date(item.timestamp * 1000L))
}
