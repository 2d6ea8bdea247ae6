/*
 * Sends requests on to the network while the mock system is disabled. While it is enabled, the
 * response comes from observeWith, which receives the whole chain.
 */
package app.network.interceptors

import app.contracts.AppStateProvider
import okhttp3.Interceptor
import okhttp3.Response

class HttpMockInterceptor(private val httpMockSystem: AppStateProvider) : Interceptor {

    public override fun intercept(chain: Interceptor.Chain): Response {
        if (!httpMockSystem.isEnabled()) {
            return chain.proceed(chain.request())
        }
        return httpMockSystem.observeWith(chain)
    }
}
