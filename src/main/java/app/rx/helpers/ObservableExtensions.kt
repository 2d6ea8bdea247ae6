/*
 * Helpers for reactive chains cover loading callbacks, list filtering against the previous
 * emission, shared retrying streams, and subscriptions with default consumers or retries.
 * distinctBy keeps only items that distinctFun matches to nothing in the previous emission's full,
 * unfiltered list. For example, [a, b] then [b, c] under equality yields [c], and the first
 * emission passes whole.
 */
package app.rx.helpers

import app.EventConsumer
import app.errorlog.SubjectErrorConsumer
import app.mappers.PairMappers
import app.retry.ExponentialBackoffRetry
import app.retry.RetryWithLimit
import io.reactivex.functions.Action

// Reports true when the chain is subscribed and false once it finishes.
inline fun lj.a_2.withLoadingCallback(
    crossinline callback: (Boolean) -> Unit,
): lj.a_2 =
    tj.g_2(r { callback(true) }) { callback(false) }

/**
 * crossinline is required because callback runs inside lambdas handed to other functions.
 */
inline fun <T> lj.l_2<T>.withLoadingCallback(
    crossinline callback: (Boolean) -> Unit,
): lj.l_2<T> =
    vj.d_2(c { callback(true) }) { callback(false) }

inline fun <T : Any> lj.w_2<T>.withLoadingCallback(
    crossinline callback: (Boolean) -> Unit,
): lj.w_2<T> =
    yj.g_2(yj.j_2(this) { callback(true) }) { callback(false) }

// Scans the lists starting from a pair of empty lists and maps each scan state back to a list.
inline fun <T> lj.o_2<List<T>>.distinctBy(
    crossinline distinctFun: (T, T) -> Boolean,
): lj.o_2<List<T>> = xj.d1_2(
    this,
    qj.a_2.l_2(Pair(emptyList<T>(), emptyList<T>())),
) { previous: Pair<List<T>, List<T>>, items: List<T> ->
    Pair(items, items.filter { item -> previous.first.none { distinctFun(it, item) } })
}.R(PairMappers.listSelector as io.reactivex.functions.Function<Pair<List<T>, List<T>>, List<T>>)

fun <T : Any> lj.o_2<T>.shareWithRetry(): lj.o_2<T> =
    xj.e0_2(u0(1).n(RetryWithLimit(3)))

/**
 * The one handler is wrapped for both the value consumer and the error consumer.
 */
fun <T> lj.o_2<T>.subscribeWithHandler(handler: jk.f_2<T>): nj.b_2 {
    return k0(EventConsumer(handler), SubjectErrorConsumer(handler), qj.a_2.c, qj.a_2.d)
}

/**
 * retries only feeds the default retryWhen; passing retryWhen explicitly leaves retries unused,
 * and a null retries reaches ExponentialBackoffRetry as its limit.
 */
fun lj.a_2.subscribeWithRetry(
    action: Action,
    handler: io.reactivex.functions.Consumer<in Throwable>,
    retries: Int? = null,
    retryWhen: oj.i_2<in lj.g_2<Throwable>, out org.reactivestreams.Publisher<*>> = ExponentialBackoffRetry(limit = retries)
): nj.b_2 {
    return tj.l_2(
        o(action)
            .p(handler)
            .E<Any>()
            .n(retryWhen)
    ).y()
}
