/*
 * Adds fixed request headers whose set depends on the type code given at construction. Type 0
 * marks the request as sending and accepting JSON. Any other value attaches client app details
 * taken from FuelSdk.instance.clientAppInfo, device and OS fields from android.os.Build, and a new
 * correlation UUID. In both cases the rebuilt request continues down the chain.
 */
package app.network.interceptors

import android.os.Build
import app.network4.FuelSdk
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

class RequestHeadersInterceptor(val type: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Only 0 is matched explicitly, and every other value, negative ones included, takes the
        // client-info branch.
        return when (type) {
            0 -> {
                val request = chain.request()
                val builder = request.newBuilder()
                // header() replaces any existing Content-Type and Accept values rather than adding
                // duplicates.
                builder.header("Content-Type", "application/json")
                builder.header("Accept", "application/json")
                chain.proceed(builder.build())
            }
            else -> {
                val request = chain.request()
                val builder = request.newBuilder()
                // addHeader appends, so values already present on the request are kept alongside
                // these. The SDK instance is read again for each header on every request.
                builder.addHeader("X-Client-Locale", FuelSdk.instance.clientAppInfo.locale)
                builder.addHeader("X-Client-App-Name", FuelSdk.instance.clientAppInfo.appName)
                builder.addHeader("X-Client-App-Version", FuelSdk.instance.clientAppInfo.appVersion)
                builder.addHeader("X-Client-App-Build", FuelSdk.instance.clientAppInfo.appBuild)
                builder.addHeader("X-Client-User-Id", FuelSdk.instance.clientAppInfo.userId)
                builder.addHeader("X-Client-Device-Id", FuelSdk.instance.clientAppInfo.deviceId)
                // A new UUID is generated per intercepted request, so each call gets a distinct
                // correlation ID.
                builder.addHeader("X-Correlation-ID", UUID.randomUUID().toString())
                builder.addHeader("X-Client-Device", Build.DEVICE)
                builder.addHeader("X-Client-Device-Manufacturer", Build.MANUFACTURER)
                builder.addHeader("X-Client-Device-Model", Build.MODEL)
                builder.addHeader("X-Client-OS", "Android")
                builder.addHeader("X-Client-OS-SDK", "${Build.VERSION.SDK_INT}")
                builder.addHeader("X-Client-OS-Version", Build.VERSION.RELEASE)
                chain.proceed(builder.build())
            }
        }
    }
}
