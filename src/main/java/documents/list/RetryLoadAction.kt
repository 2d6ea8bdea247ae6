package documents.list

import documents.errors.DefaultErrorAdapter
import documents.errors.ErrorAdapter

/**
 * The error adapter the documents list hands to ErrorHandler when a load fails: a network error
 * gives the default network message, anything else none.
 */
class RetryLoadAction(
        private val viewModel: DocumentsListViewModel
) : ErrorAdapter {

    override fun errorMessage(error: Throwable): String? {
        return DefaultErrorAdapter(viewModel.resourceProvider).errorMessage(error)
    }
}
