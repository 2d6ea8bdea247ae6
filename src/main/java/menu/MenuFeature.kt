package menu

import app.callbacks3.TypedCallback
import app.dispatch2.SubscriptionRegistry
import app.listeners.Action

/**
 * The menu's requests through the feature mediator.
 */
sealed class MenuFeature : Action {
    /** Opens the menu. */
    object Open : MenuFeature()

    /**
     * The mediator's registry of the menu's requests: Open goes to the dialogs menu's pre-orders route
     * (TypedCallback.ShowSmsScreen, which no other action reaches): the pre-orders sheet on the driver's accepted orders.
     */
    class Router : SubscriptionRegistry() {
        override fun onResult(action: Action) {
            if (action == Open) subscribersOf(TypedCallback.ShowSmsScreen::class).forEach { it.dispatch(Unit) }
        }

        override fun accepts(action: Action): Boolean = action is MenuFeature
    }
}
