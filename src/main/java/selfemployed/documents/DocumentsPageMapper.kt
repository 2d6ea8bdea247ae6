package selfemployed.documents

import app.documents.DocumentsListInfoItem
import io.reactivex.functions.Consumer
import ru.zennomex.api.v3.model.PaginateDocumentsResponse

/**
 * What DocumentsListRepository does with each loaded page of one of its two lists (isActual: the
 * signed one, else the documents to sign). Kind 0 sees the server's page: a page of documents to
 * sign sets the unsigned count that the documents screens show. Kind 1 sees the mapped items and
 * keeps them in the list's set (getAll and getLatest read them).
 */
class DocumentsPageMapper(
    private val isActual: Boolean,
    private val repository: DocumentsListRepository,
    private val kind: Int
) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        if (kind == 0) {
            if (!isActual) {
                repository.unsignedDocumentsNumberUpdateInteractor
                    .setProgress((value as PaginateDocumentsResponse).documents?.size ?: 0)
            }
        } else {
            val items = value as List<DocumentsListInfoItem>
            if (isActual) repository.signedDocuments.addAll(items) else repository.unsignedDocuments.addAll(items)
        }
    }
}
