package app.listeners

/**
 * Notified with batches of SensorHelper items as they join or leave.
 */
interface ListObserver {

    fun onItemsAdded(items: List<SensorHelper>)

    fun onItemsRemoved(items: List<SensorHelper>)
}
