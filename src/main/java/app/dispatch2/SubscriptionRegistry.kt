package app.dispatch2

import app.listeners.Action
import app.listeners.ListObserver
import app.listeners.ListenerItem
import app.listeners.ResultListener
import kotlin.reflect.KClass

/** Groups registered listeners by their class so that actions can be routed to the matching ones. */
abstract class SubscriptionRegistry : ResultListener, ListObserver {
    /**
     * Keyed by each item's exact runtime class, so an instance of a subclass is found only under
     * its own class, not under a parent type it also implements.
     */
    val subscribers = mutableMapOf<KClass<out ListenerItem>, MutableList<ListenerItem>>()

    override fun onItemsAdded(items: List<ListenerItem>) {
        items.forEach { item ->
            val commandType = item::class
            subscribers.getOrPut(commandType) { mutableListOf() }.add(item)
        }
    }

    override fun onItemsRemoved(items: List<ListenerItem>) {
        items.forEach { item ->
            val commandType = item::class
            // Removes one equal occurrence; an emptied list stays in the map.
            subscribers[commandType]?.remove(item)
        }
    }

    fun getSubscribers(command: KClass<out ListenerItem>): List<ListenerItem>
        = subscribers[command] ?: emptyList()

    /** The subscribers registered under exactly this class, typed as it. */
    @Suppress("UNCHECKED_CAST")
    fun <T : ListenerItem> subscribersOf(command: KClass<T>): List<T> = getSubscribers(command) as List<T>

    abstract fun accepts(action: Action): Boolean
}
