/*
 * Subscribe helpers that take Kotlin lambdas for RxJava Completable, Single and Observable,
 * wrapping each result with nj.b_2.of. The defaults are singleton objects checked by identity. An
 * untouched default therefore maps to RxJava's own empty or default callback instead of an
 * adapter.
 */
package rx.subscribe

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import app.rx.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

val defaultOnNext: (Any) -> Unit = IgnoreNext

val defaultOnError: (Throwable) -> Unit = IgnoreError

val defaultOnComplete: () -> Unit = EmptyAction

fun <T> toConsumer(onNext: (T) -> Unit): Consumer<T> {
    // Only the exact defaultOnNext object matches. An equivalent but separate lambda still gets a
    // ConsumerAdapter.
    return if (onNext === defaultOnNext) {
        Functions.emptyConsumer()
    } else {
        ConsumerAdapter(onNext)
    }
}

fun toAction(onComplete: () -> Unit): Action {
    return if (onComplete === defaultOnComplete) {
        Functions.EMPTY_ACTION
    } else {
        ActionRunner(onComplete)
    }
}

fun toErrorConsumer(onError: (Throwable) -> Unit): Consumer<Throwable> {
    return if (onError === defaultOnError) {
        // RxJava's ERROR_CONSUMER reports the error to RxJavaPlugins, so a default onError does
        // not swallow it.
        Functions.ERROR_CONSUMER
    } else {
        ConsumerAdapter(onError)
    }
}

fun Completable.subscribeBy(
        onError: (Throwable) -> Unit = defaultOnError,
        onComplete: () -> Unit = defaultOnComplete
): Disposable {
    return nj.b_2.of(when {
        onError === defaultOnError && onComplete === defaultOnComplete -> subscribe()
        // With a default onError only the completion action is passed, leaving errors to RxJava's
        // global handler.
        onError === defaultOnError -> subscribe(ActionRunner(onComplete))
        else -> subscribe(toAction(onComplete), ConsumerAdapter(onError))
    })
}

fun <T> Single<T>.subscribeBySingle(
        onError: (Throwable) -> Unit,
        onSuccess: (T) -> Unit
): Disposable {
    return nj.b_2.of(subscribe(toConsumer(onSuccess), toErrorConsumer(onError)))
}

fun <T> Observable<T>.subscribeByObservableDefaults(
        onError: (Throwable) -> Unit = defaultOnError,
        onComplete: () -> Unit = defaultOnComplete,
        onNext: (T) -> Unit = defaultOnNext as (T) -> Unit
): Disposable {
    // The fourth argument ignores the upstream onSubscribe callback.
    return nj.b_2.of(subscribe(toConsumer(onNext), toErrorConsumer(onError), toAction(onComplete), Functions.emptyConsumer()))
}
