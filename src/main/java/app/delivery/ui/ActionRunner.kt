/*
 * Makes a no-argument action callable as a function and as a listener: `invoke` casts the payload
 * to `Unit` and forwards it to `PlainAction.action`.
 */
package app.delivery.ui

import app.listeners.Listener as ActionCallback

sealed class ActionRunner<T> : Function1<T, Unit>, ActionCallback {

    override fun invoke(
        data: T,
    ) {
        when (this) {
            is PlainAction -> action.invoke(data as Unit)
        }
    }

    class PlainAction(
        val action: Function1<Unit, Unit>,
    ): ActionRunner<Unit>();

}
