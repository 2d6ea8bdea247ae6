package app.map.demand

import app.driver.profile2.NetworkMapZonesResponse
import io.reactivex.functions.Consumer
import ru.zennomex.api.v2.model.Chunked

/**
 * The bookkeeping around a map data poll (ZoneRepository). For the zones: step 0 runs on subscribe
 * and forgets the cached versions, so the first answer passes PredicateFilter; step 1 runs for
 * each answer that passed and caches its layer versions, so an unchanged answer is dropped next
 * time. For the polygons: each answer's version is kept, and DemandPolygonsRequest sends it with
 * the next fetch.
 */
class ZoneLoadingStep private constructor(private val owner: Any, private val step: Int) : Consumer<Any> {

    constructor(repository: ZoneLoadingRepository, step: Int) : this(repository as Any, step)

    constructor(state: DemandMapState) : this(state, POLYGON_VERSION)

    override fun accept(value: Any) {
        when (step) {
            0 -> (owner as ZoneLoadingRepository).zoneCache = mutableMapOf()
            POLYGON_VERSION -> {
                val state = owner as DemandMapState
                (value as Chunked).version?.let { state.lastResponseVersion = it }
            }
            else -> with(owner as ZoneLoadingRepository) {
                zoneCache = (value as NetworkMapZonesResponse).toZoneMap().toMutableMap()
            }
        }
    }

    private companion object {
        const val POLYGON_VERSION = -1
    }
}
