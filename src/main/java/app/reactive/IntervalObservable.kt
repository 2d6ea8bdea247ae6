package app.reactive

import io.reactivex.Observable
import io.reactivex.ObservableSource
import lj.o_2
import java.util.concurrent.TimeUnit

/**
 * Ticks after initialDelay and again every period; each tick's number goes to action, whose
 * observable's items are emitted.
 */
@Suppress("UNCHECKED_CAST")
fun intervalObservable(initialDelay: Long, period: Long, unit: TimeUnit, action: (Long) -> Any): o_2<Any> =
    o_2.of(Observable.interval(initialDelay, period, unit).flatMap { action(it) as ObservableSource<Any> })
