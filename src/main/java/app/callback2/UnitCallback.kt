/*
 * Lets a callback that takes Unit be used as a function and as a Listener.
 */
package app.callback2

import app.listeners.Listener

sealed class UnitCallback<T> : (T) -> Unit, Listener {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(t: T) {
        // This cast throws ClassCastException if the instance is not a SingleCallback.
        this as SingleCallback
        // The argument is passed on as received
        val function = callback as (T) -> Unit
        function(t)
    }

    class SingleCallback(val callback: (Unit) -> kotlin.Unit) : UnitCallback<Unit>()
}
