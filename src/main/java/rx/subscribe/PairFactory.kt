/*
 * RxJava BiFunction that returns a Pair of its arguments, first then second.
 */
package rx.subscribe

import io.reactivex.functions.BiFunction

object PairFactory : BiFunction<Any, Any, Pair<Any, Any>> {
    override fun apply(t: Any, u: Any): Pair<Any, Any> {
        return Pair(t, u)
    }
}
