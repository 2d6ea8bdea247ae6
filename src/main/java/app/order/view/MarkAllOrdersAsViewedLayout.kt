/*
 * Row source whose screenProvider yields the layout type for the mark-all-orders-as-viewed row.
 */
package app.order.view

import app.orders3.OrderLayoutType
import app.orders3.ScreenProviderSource

class MarkAllOrdersAsViewedLayout : ScreenProviderSource {
    override fun screenProvider() = OrderLayoutType.LAYOUT_MARK_ALL_ORDERS_AS_VIEWED
}
