/*
 * Declares a lookup with no arguments that returns a DriverProfile wrapped in w_2.
 */
package app.history.api

import app.driver.model.DriverProfile
import lj.w_2

interface OrderHistorySource {
    fun fetch(): w_2<DriverProfile>
}
