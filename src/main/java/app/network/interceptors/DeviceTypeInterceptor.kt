/*
 * Sets a CM-DeviceType header on every request from the session's deviceType, which is read again
 * on each call, and replaces any existing value of that header.
 */
package app.network.interceptors

import session.AuthSession
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class DeviceTypeInterceptor(private val deviceTypeProvider: AuthSession) : Interceptor {

    public override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request
        originalRequest = chain.request()
        return chain.proceed(
            originalRequest.newBuilder()
                .header("CM-DeviceType", deviceTypeProvider.deviceType).build()
        )
    }
}
