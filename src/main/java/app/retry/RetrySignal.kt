package app.retry

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * What the retry handlers hand back: Observable.retryWhen takes it as an ObservableSource and
 * Flowable.retryWhen (or Single's) as a Publisher, so one handler serves every stream the callers
 * retry. The errors that come in are read as either kind (flowable, observable).
 */
class RetrySignal(private val signals: Observable<*>) : ObservableSource<Any?>, Publisher<Any?> {

    override fun subscribe(observer: Observer<in Any?>) = signals.subscribe(observer)

    override fun subscribe(subscriber: Subscriber<in Any?>) =
        signals.toFlowable(BackpressureStrategy.BUFFER).subscribe(subscriber)

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun flowable(errors: Any): Flowable<Throwable> =
            errors as? Flowable<Throwable> ?: (errors as Observable<Throwable>).toFlowable(BackpressureStrategy.BUFFER)

        @Suppress("UNCHECKED_CAST")
        fun observable(errors: Any): Observable<Throwable> =
            errors as? Observable<Throwable> ?: (errors as Flowable<Throwable>).toObservable()
    }
}
