/*
 * Holds the polygons API, its replaceable response mapper and the last response version, which
 * starts at 0.
 */
package app.map.demand

import app.api2.PolygonsApi
import zones.map.PolygonsMapper

class DemandMapState(val mapApi: PolygonsApi, var responseMapper: PolygonsMapper) {
    var lastResponseVersion: Int = 0

}
