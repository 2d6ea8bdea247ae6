package polling

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import rxutils.RxIntervals
import java.util.concurrent.TimeUnit

/**
 * Timed streams for the active order's refreshes (OrderReadyMapper).
 */
object Intervals {

    /**
     * Runs request with the tick's number (from 0) first after initialDelay, then every period;
     * each request's result is emitted in order.
     */
    @JvmStatic
    fun <T : Any> polling(initialDelay: Long, period: Long, unit: TimeUnit, request: (Long) -> Single<T>): lj.o_2<T> =
        xj.f0_2(RxIntervals.repeatEvery(initialDelay, period, unit, Schedulers.computation()) { request(it).toObservable() })

    /**
     * Emits the mapped tick first after initialDelay, then every period.
     */
    @JvmStatic
    fun <T : Any> ticker(initialDelay: Long, period: Long, unit: TimeUnit, mapper: Function<Long, T>): lj.o_2<T> =
        xj.f0_2(Observable.interval(initialDelay, period, unit).map(mapper))
}
