/*
 * Callback that accepts a NavigatorDistanceAndDuration value through its onEvent method.
 */
package map.geometry

import app.map.marker.NavigatorDistanceAndDuration

interface MapEventListener {
    fun onEvent(distanceAndDuration: NavigatorDistanceAndDuration)
}
