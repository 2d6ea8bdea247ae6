/*
 * Row source whose screenProvider yields the layout type for the driver balance-problems row.
 */
package app.order.view

import app.orders3.OrderLayoutType
import app.orders3.ScreenProviderSource

class ObneVoDriverLayout : ScreenProviderSource {
    override fun screenProvider() = OrderLayoutType.LAYOUT_BALANCE_PROBLEMS_DRIVER
}
