package app.documents

import androidx.paging.PagingData

/**
 * What the documents list shows. [Content.showNotificationDot] marks the to-sign tab while
 * documents are still to be signed; [ContentUpdate] also offers signing them all.
 */
sealed class DocumentsState {
    object Loading : DocumentsState()

    object Empty : DocumentsState()

    object Error : DocumentsState()

    object Unknown : DocumentsState()

    class Content(@JvmField val pagingData: PagingData<ListItem>, @JvmField val showNotificationDot: Boolean) :
        DocumentsState()

    class ContentUpdate(@JvmField val pagingData: PagingData<ListItem>, @JvmField val showNotificationDot: Boolean) :
        DocumentsState()
}
