/*
 * Creates a PeriodTotalsViewHolder for the given container view.
 */
package app.feature.di

import android.view.View
import app.dashboard.orders.PeriodTotalsViewHolder

interface MarkerViewFactory {
    fun createMarkerView(container: View): PeriodTotalsViewHolder
}
