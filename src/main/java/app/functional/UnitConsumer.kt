package app.functional

import app.listeners.Listener

sealed class UnitConsumer<in T> : Function1<T, Unit>, Listener {

    // ActionConsumer is the only subtype; its action receives the input as is
    @Suppress("UNCHECKED_CAST")
    open fun consume(input: T) {
        ((this as ActionConsumer).action as (T) -> Unit).invoke(input)
    }

    override fun invoke(p1: T) = consume(p1)

    /**
     * consume casts every instance to this class, so another subtype would throw
     * ClassCastException there.
     */
    class ActionConsumer(val action: (Unit) -> Unit) : UnitConsumer<Unit>()
}
