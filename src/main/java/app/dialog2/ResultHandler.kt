/*
 * Wraps plain callbacks as typed listeners: each subclass stores one lambda and returns it from
 * handler(), and invoke forwards its argument there. So an instance can be passed wherever a (T)
 * -> Unit or a Listener is expected. The text handlers take a String, and HideAction takes a
 * HideData that pairs a client id with its hide source.
 */
package app.dialog2

import app.listeners.Listener as ActionListener
import app.notification.NotificationEvent

/**
 * T is bounded by Any, so no handler here can be invoked with null.
 */
sealed class ResultHandler<T: Any> : (T) -> Unit, ActionListener {
    abstract fun handler(): (T) -> Unit
    /**
     * Looks up handler() afresh on every call instead of caching the lambda.
     */
    override fun invoke(p1: T) {
        handler().invoke(p1)
    }

    /** Handed the client id "b$a" on CloseAction.Back (DispatchRouter); no screen in the tree registers one. */
    class OnBack(val callback: (String) -> Unit) : ResultHandler<String>() {
        override fun handler(): (String) -> Unit = callback
    }

    /**
     * The nested handlers extend ResultHandler, not Variants, so Variants only groups them.
     */
    sealed class Variants {

        companion object {
            const val value = 0
        }

        class PrimaryText(val handler: (String) -> Unit) : ResultHandler<String>() {
            override fun handler(): (String) -> Unit {
                return handler
            }
        }

        class SecondaryText(val handler: (String) -> Unit) : ResultHandler<String>() {
            override fun handler(): (String) -> Unit {
                return handler
            }
        }

        class HideAction(val handler: (HideData) -> Unit) : ResultHandler<HideAction.HideData>() {
            data class HideData(val clientId: String, val dismissSource: NotificationEvent.Hidden.HideSource)

            override fun handler(): (HideData) -> Unit {
                return handler
            }
        }
    }
}
