package app.tracker2

import app.billing.mapping.LatLngResultMapper
import app.common.Optional
import app.messaging.SearchLookup
import app.store.LocationStore
import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2
import ru.zennomex.driver.feature.activeorder.data.datasource.RamEntityDataSource

/**
 * The rider's locations by order (the active order's app.store.LocationStore), which app.core2.ProviderFactory's
 * case 15 builds: the tracker locator's results for the order (its subscription), mapped to points, in a RAM cache
 * shared while the order's screen follows them; a location saved for the order goes to its followers.
 */
class TrackerLocatorRepository(
    val dataSource: RamEntityDataSource<*, *>,
    val resultMapper: LatLngResultMapper,
    val lookup: SearchLookup
) : LocationStore {

    @Suppress("UNCHECKED_CAST")
    private val locations get() = dataSource as RamEntityDataSource<String, Optional<GeoPoint2>>

    override fun observeLocations(orderId: String): lj.o_2<Optional<GeoPoint2>> =
        locations.getOrAddEntityObservable(orderId, { lookup.observeResults(orderId).R(resultMapper) })

    /** The order's point (its latitude and longitude, as RiderGeoPointAdapter hands them); none without both. */
    override fun saveLocation(orderId: String, timestamp: Double?, accuracy: Double?): lj.a_2 =
        locations.setEntity(orderId, if (timestamp == null || accuracy == null) Optional.EMPTY as Optional<GeoPoint2>
            else Optional(GeoPoint2(timestamp, accuracy)))
}
