/*
 * Each call to d passes the same value on to delegate's d.
 */
package mvi.store

import oj.f_2

class ForwardingConsumer<T : Any>(val delegate: f_2<in T>) : f_2<T> {

    override fun d(t: T) {
        delegate.d(t)
    }
}
