/*
 * Stamps every request with session, app name, app version and OS headers. A CM-Device header is
 * added as well when the provider gives a device id that is not blank.
 */
package app.network.interceptors

import android.os.Build
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class SessionHeadersInterceptor(val appSessionId: String, val deviceIdProvider: Provider<String>) : Interceptor {

    public override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request
        val builder: Request.Builder
        val deviceId: String?
        originalRequest = chain.request()
        builder = originalRequest.newBuilder()
        // addHeader appends, so a request that already has one of these names ends up with two
        // values. CM-Device below uses header(), which replaces.
        builder.addHeader("CM-Session", appSessionId)
        builder.addHeader("CM-App-Name", "driver_app")
        builder.addHeader("CM-App-Version", "6.46.0.43901")
        builder.addHeader("CM-App-Os-Name", "Android")
        builder.addHeader("CM-App-Os-Version", Build.VERSION.RELEASE)
        // The provider is asked on every request; a null, empty or whitespace-only id leaves the
        // CM-Device header out.
        deviceId = deviceIdProvider.get()
        if (deviceId != null && !deviceId.isBlank()) {
            builder.header("CM-Device", deviceId)
        }
        return chain.proceed(builder.build())
    }
}
