/*
 * Wraps one callback of a single type as a Listener that can also be called as a function. Each
 * concrete handler returns the lambda it was built with. Both invoke and dispatch forward the
 * value to it, so calling the handler and dispatching do the same. The nested ActionHandler branch
 * holds the Unit, nullable order status and route event handlers.
 */
package app.route.event

import app.delivery.ui.OrderStatus2
import app.listeners.Listener
import driver.navigation.NavigatorManeuverInstruction as RouteStatus

sealed class RouteEventHandler<T> : Listener, (T) -> Unit {
    /**
     * Called anew on every invoke or dispatch rather than cached, so an override could return a
     * different lambda each time.
     */
    abstract fun getCallback(): (T) -> Unit

    override fun invoke(p1: T) {
        getCallback().invoke(p1)
    }

    /**
     * Open so a subclass can change dispatch; the base version behaves exactly like invoke.
     */
    open fun dispatch(t: T) {
        val callback = getCallback()
        callback(t)
    }

    class StringCallback(val listener: (String) -> Unit) : app.route.event.RouteEventHandler<String>() {
        override fun getCallback(): (String) -> Unit {
            return listener
        }

    }

    class RouteStatusCallback(val listener: (RouteStatus) -> Unit) : app.route.event.RouteEventHandler<RouteStatus>() {
        override fun getCallback(): (RouteStatus) -> Unit {
            return listener
        }

    }

    class RouteDataCallback(val listener: (SpeedLimit) -> Unit) : app.route.event.RouteEventHandler<SpeedLimit>() {
        override fun getCallback(): (SpeedLimit) -> Unit {
            return listener
        }

    }

    sealed class ActionHandler<T> : RouteEventHandler<T>() {
        /**
         * VoidCallback and VoidListener have the same shape: each forwards a Unit value to its
         * listener.
         */
        class VoidCallback(val listener: (Unit) -> Unit) : app.route.event.RouteEventHandler.ActionHandler<Unit>() {
            override fun getCallback(): (Unit) -> Unit {
                return listener
            }
        }

        class VoidListener(val listener: (Unit) -> Unit) : app.route.event.RouteEventHandler.ActionHandler<Unit>() {
            override fun getCallback(): (Unit) -> Unit {
                return listener
            }
        }

        /**
         * The listener must accept null, since the type argument is the nullable OrderStatus2.
         */
        class FeedbackCallback(val listener: (OrderStatus2?) -> Unit) : app.route.event.RouteEventHandler.ActionHandler<OrderStatus2?>() {
            override fun getCallback(): (OrderStatus2?) -> Unit {
                return listener
            }
        }

        class RouteEventCallback(val listener: (RouteEvent) -> Unit) : app.route.event.RouteEventHandler.ActionHandler<RouteEvent>() {
            override fun getCallback(): (RouteEvent) -> Unit {
                return listener
            }
        }
    }
}
