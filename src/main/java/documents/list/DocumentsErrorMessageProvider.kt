/*
 * Maps any error to one default network error string, ignoring the Throwable, via the view model's
 * resource provider.
 */
package documents.list

import documents.errors.ErrorAdapter
import ru.zennomex.driver.R

class DocumentsErrorMessageProvider(
    val viewModel: DocumentsListViewModel
) : ErrorAdapter {

    override fun errorMessage(error: Throwable): String {
        return viewModel.resourceProvider.getString(R.string.documents_default_network_error_message)
    }
}
