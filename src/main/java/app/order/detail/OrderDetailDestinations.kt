/*
 * Closed set of destination states: none, loading, or one of two filled forms. HasDestinations
 * splits ride time into hours and minutes. HasDestinationsForDorraTor carries distance and
 * duration already combined into one string.
 */
package app.order.detail

sealed class OrderDetailDestinations {
    object NoDestinations : OrderDetailDestinations()
    object LoadingDestinations : OrderDetailDestinations()

    data class HasDestinations(
        val address: String,
        val distance: Int,
        val hoursInRide: Int,
        val minutesInRide: Int
    ) : OrderDetailDestinations()

    data class HasDestinationsForDorraTor(
        val address: String,
        val expectedDistanceAndDuration: String
    ) : OrderDetailDestinations()
}
