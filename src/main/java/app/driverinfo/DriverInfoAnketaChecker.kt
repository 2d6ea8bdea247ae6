package app.driverinfo

import app.driver.profile2.ActiveOrderData
import app.lookup2.Availability
import module.data.ResultWithFlag

class DriverInfoAnketaChecker(private val driverInfoAuthDataWrapper: ResultWithFlag) :
    Availability {
    /**
     * Computed on every call; true only when the wrapped result equals ActiveOrderData.ANKETA.
     */
    override fun isAvailable(): Boolean = driverInfoAuthDataWrapper.getResult() == ActiveOrderData.ANKETA
}
