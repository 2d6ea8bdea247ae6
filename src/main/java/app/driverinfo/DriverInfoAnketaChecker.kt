package app.driverinfo

import app.driver.profile2.ActiveOrderData
import app.lookup2.Availability
import module.data.ResultWithFlag

class DriverInfoAnketaChecker(private val driverInfoAuthDataWrapper: ResultWithFlag) :
    Availability {
    /**
     * Computed on every read; true only when the wrapped result equals ActiveOrderData.ANKETA.
     */
    override val isAvailable: Boolean
        get() = driverInfoAuthDataWrapper.result == ActiveOrderData.ANKETA
}
