package app.session.wiring

import app.order.data.RequestExecutor
import driver.session.DriverSessionManager

class DriverTokenExecutor(val driverInfoManager: DriverSessionManager) : RequestExecutor {
    override fun execute(token: String): lj.a_2 {
        // The token is stored when the Completable runs, not here.
        return tj.e_2 { driverInfoManager.setAuthToken(token) }
    }
}
