/*
 * Builds map demand polygons from a zones response. Each layer that has both zones and a style
 * gives all its zones one polygon type looked up from the layer id. Each zone's vertices go
 * through GeoPointListMapper, the layer style through StyleMapper and the zone meta through
 * MetaMapper. Layers or zones that lack a required part are logged and skipped, and a null layers
 * list gives an empty result.
 */
package zones.map

import app.driver.profile2.NetworkMapZonesResponse
import logging.Logger
import polygons.Demand
import polygons.PolygonInfo
import polygons.PolygonType

class MapZonesMapper(
    private val styleMapper: StyleMapper,
    private val metaMapper: MetaMapper,
    private val geoPointListMapper: GeoPointListMapper
) : (NetworkMapZonesResponse) -> List<Demand> {

    override fun invoke(mapZonesResponse: NetworkMapZonesResponse): List<Demand> {
        val layers = mapZonesResponse.layers ?: run {
            Logger.appLogger.log("layers is null")
            return emptyList()
        }
        return mutableListOf<Demand>().apply {
            for (networkLayer in layers) {
                val zones = networkLayer.zones
                val layerStyle = networkLayer.style
                if (zones != null && layerStyle != null) {
                    val mapStyle = layerStyle
                    // A layer id missing from PolygonType.byKey() maps to UNKNOWN rather than
                    // dropping the layer.
                    val polygonType =
                        PolygonType.byKey()[networkLayer.id] ?: PolygonType.UNKNOWN
                    for (networkZone in zones) {
                        val vertices = networkZone.vertices
                        if (vertices == null) {
                            Logger.appLogger.log("network points is null")
                            continue
                        }
                        // Points with missing coordinates are dropped inside the list mapper, so a
                        // zone can end up with fewer points than vertices, even none; no minimum
                        // count is checked here.
                        val points = geoPointListMapper.invoke(vertices)

                        // The same layer style is mapped again for every zone, so a style that
                        // fails to map skips each zone of that layer and logs once per zone.
                        val appearance = styleMapper.invoke(mapStyle)
                        if (appearance == null) {
                            Logger.appLogger.log("style is null")
                            continue
                        }
                        // Missing meta, or meta that MetaMapper rejects, falls back to an empty
                        // title and subtitle instead of skipping the zone.
                        val meta =
                            networkZone.meta?.let { metaMapper.invoke(it) } ?: PolygonInfo(
                                "",
                                "",
                                null
                            )
                        // The id is the hash of the point list, so two zones with the same points
                        // in the same order get the same id.
                        val polygonId = points.hashCode()
                        add(
                            Demand(
                                points,
                                polygonType,
                                polygonType.zIndex(),
                                appearance,
                                meta,
                                polygonId
                            )
                        )
                    }
                } else {
                    Logger.appLogger.log("invalid networkLayer : $networkLayer")
                }
            }
        }
    }
}
