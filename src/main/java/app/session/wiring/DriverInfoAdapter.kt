/*
 * Exposes the driver session manager as a ResultWithFlag: the result is the driver status, and
 * completion means an auth token is present.
 */
package app.session.wiring

import app.driver.profile2.ActiveOrderData
import driver.session.DriverSessionManager as DriverInfoManager
import module.data.ResultWithFlag

class DriverInfoAdapter(
    private val driverInfoManager: DriverInfoManager
) : ResultWithFlag {

    override fun getResult(): ActiveOrderData = driverInfoManager.getDriverStatus()

    override fun isCompleted(): Boolean = driverInfoManager.hasAuthToken()
}
