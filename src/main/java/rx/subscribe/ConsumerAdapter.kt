/*
 * Adapts a one-argument Kotlin lambda to an RxJava Consumer by forwarding each accepted value.
 */
package rx.subscribe

import io.reactivex.functions.Consumer

class ConsumerAdapter<T>(private val callback: (T) -> Unit) : Consumer<T> {
    override fun accept(o: T) {
        callback.invoke(o)
    }
}
