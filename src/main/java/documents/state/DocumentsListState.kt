package documents.state

import androidx.paging.PagedList

/**
 * What the documents list shows. [hasToSign] tells whether any document is still to be signed.
 */
sealed class DocumentsListState {
    class SignAllAvailable(val items: PagedList<*>, val hasToSign: Boolean) : DocumentsListState()

    class Loaded(val items: PagedList<*>, val hasToSign: Boolean) : DocumentsListState()

    object Empty : DocumentsListState()

    object Loading : DocumentsListState()

    object NoConnection : DocumentsListState()

    object Error : DocumentsListState()
}
