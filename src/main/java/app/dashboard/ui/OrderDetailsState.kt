/*
 * Screen states: Idle, Loading, or Success holding the built list of BookingState items.
 */
package app.dashboard.ui

import app.places.BookingState

internal sealed class OrderDetailsState {
    object Idle : OrderDetailsState()
    object Loading : OrderDetailsState()
    data class Success(
        val data: List<BookingState>
    ) : OrderDetailsState()
}
