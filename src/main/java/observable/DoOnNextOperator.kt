package observable

import lj.r_2
import lj.u_2
import nj.b_2

// Calls onNext for the first emitted item only; every item is still passed downstream.
class DoOnNextOperator<T>(val onNext: (T) -> Unit) : r_2<T, T> {
    var emitCount = 0

    override fun a(observer: u_2<in T>): u_2<in T> = DoOnNextObserver(observer, this)

    class DoOnNextObserver<T> (val downstream: u_2<in T>, val parent: DoOnNextOperator<T>) : u_2<T> {
        override fun a(e: Throwable) = downstream.a(e)

        override fun c(d: b_2) = downstream.c(d)

        override fun f(o: T) {
            // emitCount lives on the operator, not the observer, so onNext fires once per operator
            // instance across every subscription, not once per subscriber.
            if (++parent.emitCount == 1) {
                parent.onNext(o)
            }
            downstream.f(o)
        }

        override fun onComplete() = downstream.onComplete()
    }
}
