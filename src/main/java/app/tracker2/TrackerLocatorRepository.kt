package app.tracker2

import app.billing.mapping.LatLngResultMapper
import app.messaging.SearchLookup
import ru.zennomex.driver.feature.activeorder.data.datasource.RamEntityDataSource

/**
 * The rider-location repository that app.core2.ProviderFactory's case 15 builds: a RAM cache, the
 * tracker-locator result mapper and the tracker-locator subscription. No file builds that case or
 * reads the repository, so it holds only what it is built with.
 */
class TrackerLocatorRepository(
    val dataSource: RamEntityDataSource<*, *>,
    val resultMapper: LatLngResultMapper,
    val lookup: SearchLookup
)
