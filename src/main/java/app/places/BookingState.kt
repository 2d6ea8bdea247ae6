/*
 * Models booking as a closed set of states, so a when over BookingState must cover all five
 * subclasses.
 */
package app.places

import app.common.Money
import app.dashboard.ui.EncodedRoute

sealed class BookingState {
    object Empty : BookingState()
    class Pair2(val from: String, val to: String) : BookingState()
    class Detailed(val route: PaymentState, val quote: Money) : BookingState()
    /**
     * Every part here is nullable, so readers must check each field before use.
     */
    class Confirmed(
        val from: SavedAddress?,
        val stops: List<SavedPlace>?,
        val route: PlaceAddress?,
        val quote: EncodedRoute?
    ) : BookingState()

    class Wrapped(val schedule: ScheduleState?) : BookingState()
}
