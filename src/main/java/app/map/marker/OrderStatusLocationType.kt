/*
 * Tells whether a location is an order's pickup or its destination.
 */
package app.map.marker

enum class OrderStatusLocationType {
    PICKUP, DESTINATION
}
