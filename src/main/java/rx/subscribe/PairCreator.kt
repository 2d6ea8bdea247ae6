/*
 * RxJava BiFunction that combines its two arguments, in order, into a Kotlin Pair.
 */
package rx.subscribe

import io.reactivex.functions.BiFunction

object PairCreator : BiFunction<Any, Any, Pair<Any, Any>> {
    override fun apply(t1: Any, t2: Any): Pair<Any, Any> {
        return Pair(t1, t2)
    }
}
