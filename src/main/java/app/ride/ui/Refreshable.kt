package app.ride.ui

/**
 * Declares a single onRefresh callback for implementers that react to a refresh.
 */
interface Refreshable {

    fun onRefresh()
}
