package app.factory.pair

import app.api.driver.MapZonesApi
import app.api2.PolygonsApi
import app.demandmap.data.DemandMapRepository
import app.demandmap.data.MapZoneDataSource
import app.demandmap.data.MapZoneMapper
import app.demandmap.data.PolygonDataSource
import app.demandmap.data.mapper.PolygonMapper
import javax.inject.Provider

/** Builds, on each get(), the object of the given kind from what the two providers give. */
class TwoProviderFactory(private val first: Provider<*>, private val second: Provider<*>, private val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        5 -> PolygonDataSource(first.get() as PolygonsApi, second.get() as PolygonMapper)
        6 -> MapZoneDataSource(first.get() as MapZonesApi, second.get() as MapZoneMapper)
        7 -> DemandMapRepository(first.get() as PolygonDataSource, second.get() as MapZoneDataSource)
        else -> throw AssertionError(kind)
    }
}
