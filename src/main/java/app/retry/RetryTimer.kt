package app.retry

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import lj.o_2
import java.util.concurrent.TimeUnit

object RetryTimer {

    /**
     * Ticks after initialDelay and then every period on scheduler, and emits what request gives
     * for each tick. After a failure the ticks start again one period later, at most maxRetries
     * times in a row (without limit when it is negative); the next failure is passed on.
     */
    @JvmStatic
    fun <T : Any> retryWithDelay(
        initialDelay: Long,
        period: Long,
        unit: TimeUnit,
        scheduler: Scheduler,
        maxRetries: Long,
        request: Function<in Long, out ObservableSource<out T>>
    ): o_2<T> {
        var failures = 0L
        val polled = Observable.interval(initialDelay, period, unit, scheduler)
            .flatMap<T>(request)
            .doOnNext { failures = 0 }
            .retryWhen { errors ->
                errors.flatMap { error ->
                    if (maxRetries >= 0 && failures++ >= maxRetries) Observable.error<Long>(error)
                    else Observable.timer(period, unit, scheduler)
                }
            }
        return o_2.of(polled)
    }
}
