/*
 * Implements ItemSource by returning the repository's observeItems stream of optional
 * DriverProfilesData, passing every Optional through unchanged to subscribers.
 */
package driver.repository

import app.common.Optional
import app.driver.profiles.DriverProfilesData
import app.order.flow.ItemSource
import app.order.flow.OrderFlowView
import lj.o_2

internal class StatesObservableAdapter(private val repository: OrderFlowView) : ItemSource {

    override fun observeItems(): o_2<Optional<DriverProfilesData>> = repository.observeItems()

}
