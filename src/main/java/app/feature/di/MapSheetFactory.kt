/*
 * Creates a RecentOrderViewHolder for a container view. The callback receives an Order2 item.
 */
package app.feature.di

import android.view.View
import app.dashboard.orders.RecentOrderViewHolder
import app.driver.model.Order2

interface MapSheetFactory {
    fun createMapSheet(container: View, onItemClickListener: (item: Order2) -> Unit): RecentOrderViewHolder
}
