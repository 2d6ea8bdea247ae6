/*
 * Function object that fetches map zones from the owner's API. Its Long argument is ignored.
 */
package app.map.demand

class DemandZonesRequest(private val owner : ZoneLoadingRepository) : (Long) -> Any {
    override fun invoke(p1: Long): Any = owner.mapZoneApi.getMapZones()

}
