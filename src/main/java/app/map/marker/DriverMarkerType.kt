/*
 * Maps each driver state to the drawable used for the driver's map icon.
 */
package app.map.marker

import ru.zennomex.driver.R

enum class DriverMarkerType(private val icon: Int) {
    BLOCKED(R.drawable.ic_map_driver_blocked),
    OFF(R.drawable.ic_map_driver_off),
    ON(R.drawable.ic_map_driver_online),
    IN_QUEUE(R.drawable.ic_map_driver_queue),
    /**
     * HOME and DESTINATION reuse the online drawable, so ON, HOME and DESTINATION show the same
     * icon.
     */
    HOME(R.drawable.ic_map_driver_online),
    DESTINATION(R.drawable.ic_map_driver_online),
    HOT_ORDERS(R.drawable.ic_map_driver_hot_orders);

    fun getIconResource() = icon
}
