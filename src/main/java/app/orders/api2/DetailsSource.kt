/*
 * Declares a single source that returns the driver's profile wrapped in w_2.
 */
package app.orders.api2

import app.driver.model.DriverProfile
import lj.w_2

interface DetailsSource {

    fun observe(): w_2<DriverProfile>
}
