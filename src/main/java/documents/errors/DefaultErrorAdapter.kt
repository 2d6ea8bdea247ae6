/*
 * Turns a throwable into the shared network error string when it is a socket, socket-timeout,
 * unknown-host or SSL exception. For any other throwable it returns null, which leaves the caller
 * free to try another adapter or to show nothing.
 */
package documents.errors

import app.ui.ResourceProvider
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import ru.zennomex.driver.R

internal class DefaultErrorAdapter(
        private val resourceProvider: ResourceProvider
) : ErrorAdapter {

    override fun errorMessage(error: Throwable): String? {
        val isNetworkError = error is SocketException
                || error is SocketTimeoutException
                || error is UnknownHostException

        return if (isNetworkError || error is SSLException) {
            resourceProvider.getString(R.string.documents_default_network_error_message)
        } else {
            null
        }
    }
}
