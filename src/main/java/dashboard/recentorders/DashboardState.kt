/*
 * Holds the dashboard state, whose single Content case carries an OrdersHistoryFilter.
 */
package dashboard.recentorders

import orders.history2.OrdersHistoryFilter

sealed class DashboardState {
    class Content(val data: OrdersHistoryFilter) : DashboardState()
}
