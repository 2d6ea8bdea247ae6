/*
 * Adds a fixed app version header to every request; header() replaces any existing value under
 * that name instead of appending a second one.
 */
package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AppVersionInterceptor : Interceptor {

    public override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request
        originalRequest = chain.request()
        return chain.proceed(
            originalRequest.newBuilder().header("cm-app-version", "6.46.0.43901").build()
        )
    }
}
