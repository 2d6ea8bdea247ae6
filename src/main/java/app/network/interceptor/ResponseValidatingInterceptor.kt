/*
 * Validates each response through parseError and throws the parsed exception when its errorCode
 * lies outside 200..299; otherwise the response passes through unchanged.
 */
package app.network.interceptor

import okhttp3.Response as i0_2
import okhttp3.Interceptor as z_2
import app.network.errors.BaseErrorParser
import app.ui.util.UiHelpers.wrapNetworkErrors

class ResponseValidatingInterceptor(handler: BaseErrorParser) : AbstractErrorInterceptor(handler) {

    override fun intercept(chain: z_2.Chain): i0_2 = wrapNetworkErrors {
        val request = chain.request()
        val response = chain.proceed(request)

        val error = parseError(response)
        if (error != null && error.errorCode !in 200..299) {
            // Closing first releases the connection the response holds.
            response.close()
            throw error
        } else {
            response
        }
    }
}
