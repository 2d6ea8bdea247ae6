package app.catalog2

import app.driver.profile2.DriverProfile
import lj.o_2

interface CatalogSource {

    /**
     * Returns an o_2 of driver profiles for subscribers to observe.
     */
    fun observeProfiles(): o_2<DriverProfile>
}
