package rxutils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

object RxIntervals {

    /** Ticks after initialDelay and then every period on scheduler; each tick runs load, in turn. */
    @JvmStatic
    fun <T : Any> repeatEvery(
        initialDelay: Long,
        period: Long,
        unit: TimeUnit,
        scheduler: Scheduler,
        load: (Long) -> ObservableSource<out T>
    ): Observable<T> =
        Observable.interval(initialDelay, period, unit, scheduler).concatMap { tick -> load(tick) }
}
