package diagnostics

import app.dispatch2.SubscriptionRegistry
import app.listeners.Action
import app.listeners.Listener

/**
 * The diagnostics screen's requests through the feature mediator.
 */
sealed class DiagnosticsFeature : Action {
    /** Opens the diagnostics screen. */
    object Open : DiagnosticsFeature()

    /** What opens the diagnostics screen while it is registered with the mediator (the main screen, while started). */
    class Opener(val open: () -> Unit) : Listener

    /** The mediator's registry of the diagnostics requests: Open goes to each registered Opener. */
    class Router : SubscriptionRegistry() {
        override fun onResult(action: Action) {
            if (action == Open) subscribersOf(Opener::class).forEach { it.open() }
        }

        override fun accepts(action: Action): Boolean = action is DiagnosticsFeature
    }
}
