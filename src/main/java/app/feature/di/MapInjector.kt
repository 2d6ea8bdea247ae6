/*
 * Declares injection points for five screens: the recent orders list, order details and order map
 * fragments, the order history host and its filter. Each method takes exactly one screen type, and
 * that type decides which fragment it serves.
 */
package app.feature.di

import app.dashboard.ui.RecentOrderDetailsFragment
import app.dashboard.ui.RecentOrderMapFragment
import app.di26.ComponentDependency
import app.orderhistory.OrderHistoryHostFragment
import dashboard.recentorders.RecentOrdersFragment
import orderhistory.filter.OrderHistoryFilterFragment

interface MapInjector : ComponentDependency {
    fun injectMapOverlay(screen: RecentOrdersFragment)

    fun injectDashboardPanel(screen: RecentOrderDetailsFragment)

    fun injectMarkerOverlay(screen: RecentOrderMapFragment)

    fun injectMapCamera(screen: OrderHistoryHostFragment)

    fun injectRouteEditor(screen: OrderHistoryFilterFragment)
}
