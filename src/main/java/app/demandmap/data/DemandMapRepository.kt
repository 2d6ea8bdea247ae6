package app.demandmap.data

import app.api.driver.MapZonesApi
import app.api2.PolygonsApi
import app.demandmap.data.mapper.ColorMapper
import app.demandmap.data.mapper.CoordinatesMapper
import app.demandmap.data.mapper.PolygonMapper
import app.demandmap.data.mapper.ZoneTypeMapper
import app.demandmap.domain.GetDemandPolygonListObservableUseCase
import app.demandmap.domain.GetMapZoneListUseCase
import app.features4.FeatureFlags
import io.reactivex.Observable
import polygons.Demand
import polygons.PolygonStyle

// The demand map's data layer as its graph builds it: the polygons and the zones from the V2 server.

class PolygonDataSource(val api: PolygonsApi, val mapper: PolygonMapper) {
    /** The version of the polygons the app last got; the next request sends it. */
    var version = 0

    fun observePolygons(): Observable<List<Demand>> = api.fetchPolygonsChunked(version).map { response ->
        version = response.version ?: version
        mapper(response)
    }
}

class MapZoneMapper(val coordinatesMapper: CoordinatesMapper, val zoneTypeMapper: ZoneTypeMapper, val colorMapper: ColorMapper)

class MapZoneDataSource(val api: MapZonesApi, val mapper: MapZoneMapper)

class DemandMapRepository(val polygons: PolygonDataSource, val zones: MapZoneDataSource)

class GetDemandPolygonListUseCase(
    val repository: DemandMapRepository,
    val polygonStyle: PolygonStyle,
    val features: FeatureFlags
) : GetDemandPolygonListObservableUseCase {
    override fun observeDemandList(): Observable<List<Demand>> = repository.polygons.observePolygons()
}

class GetMapZoneListUseCaseImpl(val repository: DemandMapRepository) : GetMapZoneListUseCase
