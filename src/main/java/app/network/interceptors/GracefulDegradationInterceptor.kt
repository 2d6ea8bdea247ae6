/*
 * Reports the HTTP status code of every completed response to the listener, except for requests
 * whose URL contains "graceful-degradation". A call that throws reports nothing.
 */
package app.network.interceptors

import app.order.state.ValueListener
import okhttp3.Interceptor
import okhttp3.Response

class GracefulDegradationInterceptor(val repository: ValueListener) : Interceptor {

    public override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response
        response = chain.proceed(chain.request())
        if (!chain.request().url.toString().contains("graceful-degradation")) {
            repository.onValue(response.code)
        }
        return response
    }
}
