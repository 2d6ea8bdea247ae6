/*
 * Shows a count on the badge and switches the filter button icon: outline for zero, filled
 * otherwise.
 */
package app.orders.screen

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.zennomex.driver.R

class TabBadgeUpdater(
    private val badgeView: TextView?,
    private val fragment: OrdersFragment
) : (Int) -> Unit {
    override fun invoke(newCount: Int) {
        // Only zero hides the badge; negative values are shown as text like positive ones.
        // requireContext throws if the fragment is detached.
        if (newCount == 0) {
            badgeView?.visibility = View.GONE
            fragment.filterButton?.endImage = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_orders_filter_outline)
        } else {
            badgeView?.visibility = View.VISIBLE
            badgeView?.text = newCount.toString()
            fragment.filterButton?.endImage = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_orders_filter)
        }
        fragment.filterButton?.showText()
    }
}
