/*
 * Declares the dashboard component's dependencies: everything in DashboardSources, plus setters
 * that register a details fragment, a dashboard fragment and a heat-map holder as listeners.
 */
package app.dashboard.di2

import app.dashboard.DashboardStatisticsDetailsFragment
import app.dashboard.items.DashboardItem
import app.dashboard.items.HeatMapViewHolder
import dashboard2.DashboardFragment
import app.di26.ComponentDependency

interface DashboardDependencies : ComponentDependency, DashboardSources {
    fun setPaymentListener(paymentListener: DashboardStatisticsDetailsFragment)
    fun setOrderStateListener(orderStateListener: DashboardFragment)
    fun setMapListener(mapListener: HeatMapViewHolder<DashboardItem>)
}
