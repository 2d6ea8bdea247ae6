/*
 * View contract that pairs o_2 streams with imperative setters. Its observe methods expose items,
 * visibility, route, cleanup, driver info and messages. setRoute, addState, removeItem and clear
 * push data in, with signatures matching the Source and Consumer interfaces.
 */
package app.order.flow

import app.common.Optional
import app.driver.profile2.ActiveOrderData
import app.driver.profile2.DriverInfoData
import app.driver.profiles.DriverProfilesData
import app.user.UserStatus
import lj.o_2

interface OrderFlowView {
    fun observeItems(): o_2<Optional<DriverProfilesData>>
    fun observeVisibility(): o_2<Boolean>
    fun observeRoute(): o_2<ActiveOrderData>
    fun observeCleanup(): o_2<Unit>
    fun observeDriverInfo(): o_2<Optional<DriverInfoData>>
    fun setRoute(route: ActiveOrderData)
    fun isAttached(): Boolean
    fun addState(state: DriverProfilesData)
    fun observeMessages(): o_2<UserStatus>
    fun removeItem(item: DriverInfoData?)
    fun clear()
}
