/*
 * Puts the assigned-orders count into the accepted tab's title. It uses either the redesigned page
 * indicator or the older binding text, depending on fragment.isRedesigned().
 */
package app.orders.screen

import ru.zennomex.driver.R

class AssignedCountTextUpdater(private val fragment: OrdersFragment) : (Int) -> Unit {
    
    override fun invoke(assignedOrderCount: Int) {
        if (fragment.isRedesigned()) {
            // Zero uses the plain title and a positive count uses the pattern with the number; a
            // negative count throws IllegalArgumentException.
            val titleText = when {
                assignedOrderCount == 0 -> fragment.getString(R.string.wilhelm_orders_tab_assigned)
                assignedOrderCount > 0 -> fragment.getString(
                    R.string.wilhelm_orders_tab_assigned_with_counter_pattern,
                    assignedOrderCount
                )
                else -> throw IllegalArgumentException("invalid state: assignedOrders=$assignedOrderCount")
            }
            fragment.indicatorView.setPageTitle(
                title = titleText,
                pageNumber = OrdersFragment.Companion.Pages.ACCEPTED_ORDERS.position
            )
        } else {
            // If binding or acceptedTabText is null, Kotlin's safe-call assignment skips
            // evaluating the when entirely, so nothing is set and even a negative count does not
            // throw.
            fragment.binding?.acceptedTabText?.text = when {
                assignedOrderCount == 0 -> fragment.getString(R.string.orders_tab_assigned)
                assignedOrderCount > 0 -> fragment.getString(
                    R.string.orders_tab_assigned_with_counter_pattern,
                    assignedOrderCount
                )
                else -> throw IllegalArgumentException("invalid state: assignedOrders=$assignedOrderCount")
            }
        }
    }
}
