package retry

import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/** How a failed stream is resubscribed. */
object RetryStrategies {
    /** Resubscribes 30 seconds after each failure. */
    fun create(): Function<Observable<Throwable>, Observable<Long>> =
        Function { errors -> errors.flatMap { Observable.timer(30, TimeUnit.SECONDS) } }
}
