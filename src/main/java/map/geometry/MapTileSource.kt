/*
 * Exposes observeTiles, which returns an o_2 of DriverMarkerType values to callers.
 */
package map.geometry

import app.map.marker.DriverMarkerType
import lj.o_2

interface MapTileSource {
    fun observeTiles(): o_2<DriverMarkerType>
}
