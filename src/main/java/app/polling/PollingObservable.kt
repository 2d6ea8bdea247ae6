package app.polling

import io.reactivex.Observable
import io.reactivex.ObservableSource
import lj.o_2
import java.util.concurrent.TimeUnit

/**
 * Makes the request after initialDelay and again every period, emitting each result. A request
 * finishes before the next one starts.
 */
fun <T> pollingObservable(initialDelay: Long, period: Long, unit: TimeUnit, request: () -> ObservableSource<T>): o_2<T> =
    o_2.of(Observable.interval(initialDelay, period, unit).concatMap { request() })
