package app.network

/**
 * Monitors network connectivity changes, broadcasting the new [NetworkState] to listeners when necessary.
 */
interface NetworkMonitor {

    /**
     * A snapshot of the current [NetworkState], representing the current connection status.
     */
    val currentState: NetworkState

    /**
     * Adds a [StateListener] to the Set of receivers in order to be notified of future updates in the current status of
     * the Internet connection.
     *
     * @param listener The receiver interested in listening for network status updates.
     */
    fun addListener(listener: StateListener)

    /**
     * Removes a previously added [StateListener] in order to stop receiving Network updates.
     *
     * @param listener The listener to be removed.
     */
    fun removeListener(listener: StateListener)
}
