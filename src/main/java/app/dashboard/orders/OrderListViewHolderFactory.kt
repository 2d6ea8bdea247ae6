/*
 * Combines three factory interfaces into one object by forwarding each create call, arguments
 * unchanged, to its own injected delegate; it keeps no state of its own.
 */
package app.dashboard.orders

import android.view.View
import app.driver.model.Order2
import app.feature.di.MapSheetFactory
import app.feature.di.MapViewFactory
import app.feature.di.MarkerViewFactory

class OrderListViewHolderFactory(
    private val periodTotalsViewHolderFactory: MarkerViewFactory,
    private val dayTotalsViewHolderFactory: MapViewFactory,
    private val recentOrderViewHolderFactory: MapSheetFactory
) : MarkerViewFactory, MapViewFactory, MapSheetFactory {
    /**
     * The delegate is picked by interface, not by name: map controllers come from
     * dayTotalsViewHolderFactory, marker views from periodTotalsViewHolderFactory and sheets from
     * recentOrderViewHolderFactory.
     */
    override fun createMapController(
        parent: View
    ) = dayTotalsViewHolderFactory.createMapController(parent)
    override fun createMarkerView(parent: View) = periodTotalsViewHolderFactory.createMarkerView(parent)
    override fun createMapSheet(
        parent: View,
        onRecentOrderSelected: (Order2) -> Unit
    ) = recentOrderViewHolderFactory.createMapSheet(parent, onRecentOrderSelected)
}
