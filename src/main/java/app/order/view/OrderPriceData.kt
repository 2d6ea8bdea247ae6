/*
 * Price text, highlight kind and booster cost text; each is null when restricted, absent or
 * disabled by the flag.
 */
package app.order.view

data class OrderPriceData(
    val costText: String?,
    val attractionType: AttractionType?,
    val rideBoosterCostText: String?
)
