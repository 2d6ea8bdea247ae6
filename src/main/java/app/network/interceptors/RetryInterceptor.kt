/*
 * Turns unsuccessful HTTP responses into thrown exceptions, after closing the response. 503 and
 * 404 are classified first, using a numeric Retry-After header when present. Any other failure
 * code is handed to parseError, and its result is thrown when that result's errorCode is outside
 * 200–299. Successful responses, and failures that match none of these cases, are returned
 * unchanged. The whole call runs inside wrapNetworkErrors.
 */
package app.network.interceptors

import app.network.errors.BaseErrorParser
import app.network.interceptor.AbstractErrorInterceptor
import app.ui.util.UiHelpers.wrapNetworkErrors
import okhttp3.Interceptor
import okhttp3.Response
import ru.zennomex.driver.core.network.exceptions.NotFoundException
import ru.zennomex.driver.core.network.exceptions.RetryAfterException
import ru.zennomex.driver.core.network.exceptions.ServiceUnavailableException

class RetryInterceptor(mapper: BaseErrorParser) : AbstractErrorInterceptor(mapper) {

    override fun intercept(chain: Interceptor.Chain): Response = wrapNetworkErrors {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            // Only the delta-seconds form parses. For example, "30" gives 30, while an HTTP-date
            // value gives null, so a 503 carrying one becomes ServiceUnavailableException instead
            // of RetryAfterException.
            val retryAfterSeconds = response.header("Retry-After")?.toLongOrNull()
            val exception = when {
                // Retry-After takes precedence over the plain 503/404 mapping, so a 404 with
                // "Retry-After: 5" yields RetryAfterException(404, 5, message).
                retryAfterSeconds != null && response.code in listOf(503, 404) -> {
                    RetryAfterException(response.code, retryAfterSeconds, response.message)
                }
                response.code == 503 -> ServiceUnavailableException(response.message)
                response.code == 404 -> NotFoundException(response.message)
                else -> null
            }
            exception?.let {
                // The response is closed before throwing, because the caller never receives it and
                // could not release it otherwise.
                response.close()
                throw it
            }
            parseError(response)?.let { error ->
                if (error.errorCode < 200 || error.errorCode >= 300) {
                    response.close()
                    throw error
                }
            }
        }
        response
    }
}
