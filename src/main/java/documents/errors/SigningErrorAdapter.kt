/*
 * Layers the default network adapter over a catch-all adapter that returns the signing network
 * error string, so the signing flow gets some message for errors the default adapter does not
 * cover.
 */
package documents.errors

import app.ui.ResourceProvider
import ru.zennomex.driver.R

class SigningErrorAdapter(
        private val resourceProvider: ResourceProvider
) : ErrorAdapter {

    // The first adapter that yields a message wins; the signing message is the fallback.
    override fun errorMessage(error: Throwable): String? {
        // The sequence is lazy, so the fallback's string is only fetched when the default adapter
        // returns null; first() relies on the fallback producing a non-null string.
        return arrayOf<ErrorAdapter>(
                DefaultErrorAdapter(resourceProvider),
                object : ErrorAdapter {
                    override fun errorMessage(error: Throwable): String? {
                        return resourceProvider.getString(R.string.documents_request_signing_network_error_message)
                    }
                }
        )
                .asSequence()
                .mapNotNull(ErrorMessageLambda(error))
                .first()
    }
}
