package rxutils

import io.reactivex.Completable

/** Subscribes with nothing to do on completion; an error goes to onError. */
fun Completable.subscribeByDefaults(onError: (Throwable) -> Unit): nj.b_2 =
    nj.b_2.of(subscribe({}, { onError(it) }))
