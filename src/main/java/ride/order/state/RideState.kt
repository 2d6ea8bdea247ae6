/*
 * Ride phases as singletons: idle, paused or finished, none carrying data.
 */
package ride.order.state

sealed class RideState {

    object Idle : RideState()
    object Paused : RideState()
    object Finished : RideState()
}
