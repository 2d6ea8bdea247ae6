/*
 * Adds Latitude and Longitude headers to every request, taken from lastLocation. The first request
 * to pass through, under a lock on this interceptor, starts a single location subscription on a
 * new thread. That subscription uses a CallbackDispatcher built with this interceptor, plus an
 * error logging consumer.
 */
package app.network.interceptors

import android.annotation.SuppressLint
import android.location.Location
import app.ThrowableLoggingConsumer
import app.component3.FeatureConfigProvider
import app.errorlog.CallbackDispatcher
import io.reactivex.disposables.Disposable
import okhttp3.Interceptor
import okhttp3.Response
import schedulers.SchedulerProvider

@SuppressLint("CheckResult")
class LocationHeadersInterceptor(val locationProvider: FeatureConfigProvider, val schedulerProvider: SchedulerProvider) : Interceptor {

    var locationSubscription: Disposable? = null
    var lastLocation: Location? = null

    public override fun intercept(chain: Interceptor.Chain): Response {
        synchronized(this) {
            if (locationSubscription == null) {
                locationSubscription = locationProvider.getFeatureConfig().observeLocation().subscribeOn(schedulerProvider.newThread()).subscribe(CallbackDispatcher(this), ThrowableLoggingConsumer.ERROR_3)
            }
        }
        val request = chain.request()
        val builder = request.newBuilder()
        // Until a location is stored, both headers carry the text "null", because calling toString
        // on a null Double gives that string.
        builder.header("Latitude", lastLocation?.latitude.toString())
        builder.header("Longitude", lastLocation?.longitude.toString())
        return chain.proceed(builder.build())
    }
}
