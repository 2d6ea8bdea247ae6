package app.catalog2

import api.model.TrackerDriverStatus
import lj.o_2

interface CatalogSource {

    /**
     * Returns an o_2 of the tracker's driver statuses for subscribers to observe.
     */
    fun observeProfiles(): o_2<TrackerDriverStatus>
}
