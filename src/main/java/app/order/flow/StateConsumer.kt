/*
 * Receives one non-null DriverProfilesData per call, the same type OrderFlowView.addState takes.
 */
package app.order.flow

import app.driver.profiles.DriverProfilesData

interface StateConsumer {
    fun consumeState(state: DriverProfilesData)
}
