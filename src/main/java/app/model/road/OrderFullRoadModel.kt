/*
 * A data-class road item that pairs an order with subtitle text, and both fields count toward
 * equality.
 */
package app.model.road

import app.order4.Order as Order2

data class OrderFullRoadModel(
    val order: Order2,
    val subtitle: String
) : RoadItemModel
