/*
 * Exposes observeBounds, which returns an o_2 of MapCameraState values to callers.
 */
package map.geometry

import app.map.model.MapCameraState
import lj.o_2

interface MapBoundsSource {
    fun observeBounds(): o_2<MapCameraState>
}
