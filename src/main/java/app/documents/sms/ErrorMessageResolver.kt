/*
 * Turns an error into a message by asking adapters in order and taking the first non-null result.
 */
package app.documents.sms

import documents.errors.DefaultErrorAdapter
import documents.errors.ErrorAdapter
import documents.errors.ErrorMessageLambda
import app.ui.ResourceProvider
import ru.zennomex.driver.R

class ErrorMessageResolver(
    private val resourceProvider: ResourceProvider,
) : ErrorAdapter {
    override fun errorMessage(error: Throwable): String {
        // The array is rebuilt on every call; the anonymous adapter comes after
        // DefaultErrorAdapter and returns the network-error string for any error.
        val searchingAdapters = arrayOf<ErrorAdapter>(
            DefaultErrorAdapter(resourceProvider),
            object : ErrorAdapter {
                override fun errorMessage(error: Throwable): String =
                    resourceProvider.getString(R.string.documents_send_sms_network_error_message)
            },
        )
        // first() throws NoSuchElementException when the lambda yields null for every adapter.
        return searchingAdapters.asSequence().mapNotNull(ErrorMessageLambda(error)).first()
    }
}
