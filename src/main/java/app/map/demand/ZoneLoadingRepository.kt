/*
 * Holds the map zones API, a mapper and a mutable cache from zone id to version. toZoneMap turns a
 * response's layers into that id-to-version shape and returns an empty map when layers is null.
 */
package app.map.demand

import app.api.driver.MapZonesApi
import app.driver.profile2.NetworkMapZonesResponse
import zones.map.MapZonesMapper

class ZoneLoadingRepository(val mapZoneApi: MapZonesApi, val polygonMapper: MapZonesMapper) {
    var zoneCache: MutableMap<String, Long> = mutableMapOf()

    fun NetworkMapZonesResponse.toZoneMap(): Map<String, Long> {
        val zoneVersions = mutableMapOf<String, Long>()
        layers?.forEach { zoneVersions[it.id!!] = it.version!! }
        return zoneVersions
    }
}
