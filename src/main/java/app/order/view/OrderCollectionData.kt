/*
 * Pickup address text and distance label, always non-null and empty when the source lacks them.
 */
package app.order.view

data class OrderCollectionData(
    val address: String,
    val distance: String
)
