package app.listeners

/**
 * Notified with batches of Listener items as they join or leave.
 */
interface ListObserver {

    fun onItemsAdded(items: List<Listener>)

    fun onItemsRemoved(items: List<Listener>)
}
