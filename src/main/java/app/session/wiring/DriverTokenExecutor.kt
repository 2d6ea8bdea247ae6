package app.session.wiring

import app.order.data.RequestExecutor
import driver.session.DriverSessionManager

class DriverTokenExecutor(val driverInfoManager: DriverSessionManager) : RequestExecutor {
    override fun execute(token: String): lj.a_2 {
        // The token is not stored here; ActionRunnable id 0 does it in run().
        val actionRunnable = ActionRunnable(this, token)
        return tj.e_2(actionRunnable)
    }
}
