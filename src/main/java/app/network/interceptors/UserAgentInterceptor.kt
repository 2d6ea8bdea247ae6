/*
 * Sets the User-Agent header of every request to the string given at construction, replacing any
 * existing value, then continues the chain.
 */
package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        builder.header("User-Agent", userAgent)
        return chain.proceed(builder.build())
    }
}
