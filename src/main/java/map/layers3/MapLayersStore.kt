/*
 * Streams layer preferences and sets visibility per polygon type.
 */
package map.layers3

import lj.o_2
import polygons.PolygonType

interface MapLayersStore {

    fun observe(): o_2<MapLayersPreferences>

    fun setLayers(layers: Map<PolygonType, Boolean>)
}
