/*
 * Lists the delivery item kinds, including UNKNOWN, that DeliveryItem parcels by name.
 */
package app.waypoint

enum class DeliveryItemType {
    UNKNOWN,
    READY_FOOD,
    PRODUCTS,
    BOX
}
