/*
 * Creates a DayTotalsViewHolder for the given container view.
 */
package app.feature.di

import android.view.View
import app.dashboard.orders.DayTotalsViewHolder

interface MapViewFactory {
    fun createMapController(container: View): DayTotalsViewHolder
}
