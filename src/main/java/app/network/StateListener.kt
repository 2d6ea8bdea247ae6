package app.network

/**
 * A receiver of Network state updates.
 */
interface StateListener {

    /**
     * Called on every new [state] update when using a [NetworkMonitor].
     *
     * @param state The new network state representing the current Network connection.
     */
    fun onStateChanged(state: NetworkState)
}
