/*
 * Passes requests through unchanged and rethrows any failure. A NullPointerException whose message
 * is exactly "ssl_session == null" is rethrown wrapped in an IOException, so OkHttp callers see it
 * as an ordinary I/O failure.
 */
package app.network.interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class ExceptionUnwrapInterceptor : Interceptor {

    public override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        } catch (exception: NullPointerException) {
            if (exception.message.equals("ssl_session == null")) {
                val exception: IOException = IOException(exception)
                throw exception
            }
            throw exception
        } catch (exception: Exception) {
            throw exception
        }

    }
}
