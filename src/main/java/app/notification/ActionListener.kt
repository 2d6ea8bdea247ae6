/*
 * Typed callbacks that are functions of T and also Listener objects. Each subclass wraps one
 * lambda and returns it from getListener, so dispatch and invoke both pass the value straight to
 * that lambda. The three subclasses take an InAppNotification, a String and a MarginChange.
 */
package app.notification

import app.listeners.Listener
import app.ui.margin.MarginChange

sealed class ActionListener<T>() : (T) -> Unit, Listener {

    abstract fun getListener(): (T) -> Unit

    open fun dispatch(value: T) = getListener().invoke(value)

    override fun invoke(p1: T) = getListener().invoke(p1)

    class ViewModelCallback(@JvmField val listener: (InAppNotification) -> Unit) : ActionListener<InAppNotification>() {
        override fun getListener(): (InAppNotification) -> Unit {
            return listener
        }
    }

    class StringCallback(@JvmField val listener: (String) -> Unit) : ActionListener<String>() {
        override fun getListener(): (String) -> Unit {
            return listener
        }
    }

    class ErrorCallback(@JvmField val listener: (MarginChange) -> Unit) : ActionListener<MarginChange>() {
        override fun getListener(): (MarginChange) -> Unit {
            return listener
        }

    }
}
