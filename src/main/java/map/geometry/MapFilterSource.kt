/*
 * Exposes observeFilters, which returns an o_2 of NavigatorDistanceAndDuration values to callers.
 */
package map.geometry

import app.map.marker.NavigatorDistanceAndDuration
import lj.o_2

interface MapFilterSource {
    fun observeFilters(): o_2<NavigatorDistanceAndDuration>
}
