/*
 * Wraps a typed callback so it can be passed both as a Kotlin (T) -> Unit function and as a
 * Listener. Each subclass supplies handler for one argument type, and invoke and dispatch both
 * just forward the argument to it. Because the hierarchy is sealed, the set of handler kinds is
 * limited to those nested here.
 */
package driver.navigation

import app.delivery.ui.OrderStatus2
import app.listeners.Listener as ActionHandler
import app.route.event.RouteUpdate

sealed class EventHandler<T> : (T) -> Unit, ActionHandler {
    abstract val handler: (T) -> Unit
    override operator fun invoke(p1: T) = handler(p1)
    fun dispatch(p1: T) = handler(p1)
    sealed class GenericHandler<T> : EventHandler<T>() {
        class StringHandler(override val handler: (String) -> Unit) : GenericHandler<String>()
    }

    class IntegerHandler(override val handler: (Int) -> Unit) : EventHandler<Int>()
    class PointHandler(override val handler: (OrderStatus2?) -> Unit) : EventHandler<OrderStatus2?>()

    /**
     * The two separate Unit handler classes let a when over the sealed type tell them apart, even
     * though both take the same argument type.
     */
    sealed class UnitEventHandler : EventHandler<Unit>() {

        class UnitHandlerA(override val handler: (Unit) -> Unit) : UnitEventHandler()
        class UnitHandlerB(override val handler: (Unit) -> Unit) : UnitEventHandler()
    }

    class SingleArgHandler(override val handler: (RouteUpdate.RouteUpdateEvent) -> Unit) : EventHandler<RouteUpdate.RouteUpdateEvent>()
}
