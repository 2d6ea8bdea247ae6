/*
 * Fetches the advertising ID from Google Play Services on a new thread, logs and retries failures,
 * and converts the RxJava 2 result into an RxJava 3 Single.
 */
package app.advertising

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.rxjava3.core.Single
import app.LoggingErrorConsumer
import app.retry.createBackoffRetry
import schedulers.SchedulerProvider

class PlayServicesGatewayImpl(
    @JvmField val context: Context,
    private val schedulerProvider: SchedulerProvider
) : PlayServicesGateway, AdvertisingIdProvider {
    /**
     * getAdvertisingIdInfo blocks, so subscribeOn moves it off the caller's thread; a null id
     * throws in map, which comes after retryWhen, so that failure is not retried.
     */
    override fun getAdvertisingId(): Single<String>
            = Single.fromPublisher(io.reactivex.Single.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context) }
        .subscribeOn(schedulerProvider.newThread())
        .doOnError(LoggingErrorConsumer.LOG_12)
        .retryWhen(createBackoffRetry())
        .map { it.id!! }.toFlowable())
}
