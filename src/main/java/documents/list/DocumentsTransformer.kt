/*
 * Serves as the mapping function for two streams, choosing its work by the methodId fixed at
 * construction and reading use cases and analytics from the view model.
 */
package documents.list

import androidx.paging.PagingData as u0_2
import app.documents.DocumentsListInfoItem as InfoItem
import app.documents.ListItem as DocumentListElement
import documents3.SignAllDocumentsEvent
import oj.i_2

// methodId 0 groups the paged documents; any other id reports and signs the given documents.
class DocumentsTransformer(
    val viewModel: DocumentsListViewModel,
    val methodId: Int
) : i_2<Any, Any> {

    override fun apply(it: Any): Any {
        when (methodId) {
            0 -> {
                return viewModel.getGroupedDocumentsListUseCase.transformPaging(
                    paging = it as u0_2<DocumentListElement>
                )
            }

            else -> {
                // The event carries each incoming item's id in list order; an empty list sends an
                // event with no ids.
                viewModel.analytics
                    .dispatchScreen(
                        event = SignAllDocumentsEvent(documentIds = (it as List<InfoItem>).map { info -> info.id }.toTypedArray())
                    )
                return viewModel.signAllDocumentsUseCase.fetch(
                    models = it as List<InfoItem>
                )
            }
        }
    }
}
