/*
 * Sends every list change to all registered SubscriptionRegistry consumers. Each action result
 * goes to only one of them: the first that accepts it.
 */
package action

import app.dispatch2.SubscriptionRegistry
import app.listeners.Action
import app.listeners.Command
import app.listeners.CombinedListener

class CommandDispatcher(private val actionConsumers: Set<SubscriptionRegistry>) : CombinedListener {

    override fun onItemsAdded(commands: List<Command>) {
        actionConsumers.forEach { consumer ->
            consumer.onItemsAdded(commands)
        }
    }

    override fun onItemsRemoved(commands: List<Command>) {
        actionConsumers.forEach { consumer ->
            consumer.onItemsRemoved(commands)
        }
    }

    override fun onResult(action: Action) {
        // The set's iteration order decides which accepting consumer wins when several accept.
        // With none accepting, the result is dropped silently.
        actionConsumers.firstOrNull { consumer ->
            consumer.accepts(action)
        }?.onResult(action)
    }
}
