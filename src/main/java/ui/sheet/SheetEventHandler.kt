/*
 * Wraps a typed callback so it can be called as a function or registered as a Listener. Both
 * invoke and dispatch pass the event straight to handler.
 */
package ui.sheet

import app.listeners.Listener

sealed class SheetEventHandler<T> : (T) -> Unit, Listener {

    override fun invoke(event: T) {
        handler.invoke(event)
    }

    /**
     * Each subclass supplies this through its constructor.
     */
    abstract val handler: (T) -> Unit

    fun dispatch(event: T) = handler(event)

    class AlphaHandler(override val handler: (AlphaParameters) -> Unit) : SheetEventHandler<AlphaParameters>()

    class AlertsHandler(override val handler: (AlertsParameters) -> Unit) : SheetEventHandler<AlertsParameters>()

    class BooleanHandler(override val handler: (Boolean) -> Unit) : SheetEventHandler<Boolean>()

    class AddressHandler(override val handler: (ParcelableEvent) -> Unit) : SheetEventHandler<ParcelableEvent>()

    class IntHandler(override val handler: (Int) -> Unit) : SheetEventHandler<Int>()

    /**
     * UnitHandler subclasses take a Unit argument, so callers pass Unit, as in handler(Unit).
     */
    sealed class UnitHandler : SheetEventHandler<Unit>() {

        class ClickHandler(override val handler: (Unit) -> Unit) : UnitHandler()

        class DismissHandler(override val handler: (Unit) -> Unit) : UnitHandler()
    }
}
