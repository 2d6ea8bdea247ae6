/*
 * Adapts a DetailsSource to OrderHistorySource. fetch() hands back the DriverProfile stream from
 * observe(), with nothing added in this class.
 */
package statistics.adapter

import app.driver.model.DriverProfile
import app.history.api.OrderHistorySource
import app.orders.api2.DetailsSource
import lj.w_2 as Single

internal class DashboardDriverProvider(private val dashboardDriverRepository: DetailsSource) :
    OrderHistorySource {

    override fun fetch(): Single<DriverProfile> {
        return dashboardDriverRepository.observe()
    }
}
