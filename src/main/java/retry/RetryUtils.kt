package retry

import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * Requests that are tried again on a timer.
 */
object RetryUtils {

    /**
     * Runs request after initialDelay; a failure tries it again period later, for ever. Each try
     * gets its number, from 0 (ActiveOrderRouteRepositoryImpl's route lookup, every 30 seconds).
     */
    @JvmStatic
    fun <T : Any> timedRetry(initialDelay: Long, period: Long, unit: TimeUnit, request: (Long) -> Single<T>): Observable<T> {
        val attempt = AtomicLong()
        return Single.defer { request(attempt.getAndIncrement()) }
            .delaySubscription(initialDelay, unit)
            .retryWhen { errors -> errors.flatMap { io.reactivex.Flowable.timer(period, unit) } }
            .toObservable()
    }
}
