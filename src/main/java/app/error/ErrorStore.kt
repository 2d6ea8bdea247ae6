/*
 * Contract for storing one error payload of type T, observing it as ErrorState and clearing it.
 */
package app.error

import lj.o_2

interface ErrorStore<T> {
    fun setError(payload: T)
    fun observeError(): o_2<ErrorState<T>>

    fun clear()
}
