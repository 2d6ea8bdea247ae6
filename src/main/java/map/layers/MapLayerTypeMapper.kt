/*
 * Maps each map layer entry to the polygon type of the same name, so screen rows can be turned
 * into a visibility map keyed by polygon type.
 */
package map.layers

import app.model2.MapLayerType
import polygons.PolygonType

/**
 * Returns a PolygonType, and any layer value outside the eight listed cases throws
 * IllegalArgumentException.
 */
fun MapLayerType.toMapLayerType(): PolygonType {
    return when (this) {
        MapLayerType.SURGE -> PolygonType.SURGE
        MapLayerType.GEOMINIMALS -> PolygonType.GEOMINIMALS
        MapLayerType.GAS_STATIONS -> PolygonType.GAS_STATIONS
        MapLayerType.WASHER_FLUID_STATIONS -> PolygonType.WASHER_FLUID_STATIONS
        MapLayerType.WASH_STATIONS -> PolygonType.WASH_STATIONS
        MapLayerType.GUARANTEED_PAYMENT -> PolygonType.GUARANTEED_PAYMENT
        MapLayerType.PORT_QUEUE -> PolygonType.PORT_QUEUE
        MapLayerType.DELIVERY_DEMAND -> PolygonType.DELIVERY_DEMAND
        else -> throw IllegalArgumentException("Unsupported MapLayerType: $this")
    }
}
