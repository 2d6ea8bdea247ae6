package dashboard2

/**
 * Receives every DashboardEvent. Because the event type is sealed, a when over it can be
 * exhaustive.
 */
interface DashboardEventListener {

    fun onEvent(event: DashboardEvent)

}
