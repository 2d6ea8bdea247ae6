/*
 * Implements StateConsumer by handing each consumed DriverProfilesData unchanged to the
 * repository's addState method.
 */
package driver.repository

import app.driver.profiles.DriverProfilesData
import app.order.flow.OrderFlowView
import app.order.flow.StateConsumer

internal class StateSink(private val repository: OrderFlowView) : StateConsumer {

    override fun consumeState(state: DriverProfilesData) = repository.addState(state)

}
