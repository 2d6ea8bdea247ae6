/*
 * Adds a common set of CM-prefixed headers to every outgoing OkHttp request and then passes the
 * rebuilt request down the chain. Values come from the injected constructor dependencies, a
 * freshly formatted device time and fixed version strings. The addHeaderIfNotBlank extension drops
 * empty values. The shared date formatter is guarded by a lock, so concurrent calls can use one
 * instance.
 */
package app.network.interceptors

import app.data.PreferenceStore
import app.data.TimeSource
import app.features4.FeatureFlags
import app.network2.AppSignatures
import app.ui.texts.LocalizedTexts
import logging.Logger2
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import schedulers.SchedulerProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Provider

class CommonHeadersInterceptor(
    val authDataRepository: LocalizedTexts,
    val appSessionId: String,
    val signatureManager: AppSignatures,
    val schedulerProvider: SchedulerProvider,
    val features: FeatureFlags,
    val appLocaleRepository: PreferenceStore,
    val syncedTime: TimeSource,
    val androidIdProvider: Provider<String>
) : Interceptor {

    /**
     * SimpleDateFormat is not thread-safe, so this single instance is only used inside
     * synchronized(dateFormat) below.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.ROOT)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // addHeader appends, so a request that already carries CM-Session ends up with two values,
        // unlike the headers set through addHeaderIfNotBlank.
        builder.addHeader("CM-Session", appSessionId)
        builder.addHeaderIfNotBlank("CM-User", authDataRepository.title)
        builder.addHeaderIfNotBlank("CM-Device", authDataRepository.hint)
        builder.addHeaderIfNotBlank(
            "CM-App-Sign", signatureManager.signatureHash
        )
        val dateTime = try {
            synchronized(dateFormat) {
                // The zone is reset on every call, so a change of the device's default time zone
                // after construction shows up in the next header.
                dateFormat.timeZone = TimeZone.getDefault()
                dateFormat.format(Date())
            }
        } catch (e: Throwable) {
            // A formatting failure is logged and a fixed text is sent instead, so the request
            // still goes out with a CM-Device-Time header.
            Logger2.instance.e(Throwable(e))
            "Error getting date and time"
        }
        builder.addHeader("CM-Device-Time", dateTime)
        builder.addHeaderIfNotBlank("CM-Auth-Token", authDataRepository.subtitle)
        builder.addHeaderIfNotBlank("CM-Android-ID", androidIdProvider.get())
        builder.addHeaderIfNotBlank("CM-Timestamp", syncedTime.elapsedMillis.toString())
        builder.addHeaderIfNotBlank("CM-Version", "6.46.0.43901")
        builder.addHeaderIfNotBlank("CM-Version-Code", "43901")
        // The header is added only while the flag's current value is true, and it is checked again
        // on each request.
        if (features.upgradeApiVersion.value) builder.addHeader("CM-Upgrade-API", "v3")

        return chain.proceed(builder.build())
    }

    /**
     * This calls header(), which replaces any existing value of that name. Null, empty or
     * whitespace-only values leave the builder unchanged, so a missing token simply omits
     * CM-Auth-Token.
     */
    fun Request.Builder.addHeaderIfNotBlank(name: String, value: String?): Request.Builder {
        if (!value.isNullOrBlank()) {
            return header(name, value)
        }
        return this
    }
}
