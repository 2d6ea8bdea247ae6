/*
 * Source of an o_2 stream of Optional DriverProfilesData, the same signature as
 * OrderFlowView.observeItems.
 */
package app.order.flow

import app.common.Optional
import app.driver.profiles.DriverProfilesData
import lj.o_2

interface ItemSource {
    fun observeItems(): o_2<Optional<DriverProfilesData>>
}
