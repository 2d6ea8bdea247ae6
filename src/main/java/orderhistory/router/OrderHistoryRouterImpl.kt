package orderhistory.router

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.common.Money
import app.dashboard.ui.RecentOrderDetailsFragment
import app.driver.model.Order2
import app.navigation6.FragmentFactory
import dashboard.recentorders.RecentOrdersFragment
import orderhistory.filter.OrderHistoryFilterFragment
import orders.history.OrdersHistoryParams
import orders.history2.OrdersHistoryFilter
import java.util.Date

/**
 * Shows the order history's screens in the container the caller names. The filtered history and
 * its recent orders list replace what the container holds; an order's details and a rate's freight
 * contract go on top of it, so back returns to the list. Each fragment gets the arguments it reads.
 */
class OrderHistoryRouterImpl(private val freightContractFactory: FragmentFactory) : OrderHistoryRouter {

    override fun showOrdersByFilters(params: OrdersHistoryParams, fragmentManager: FragmentManager, containerId: Int) {
        fragmentManager.commit {
            replace(containerId, OrderHistoryFilterFragment().apply { arguments = bundleOf("ARG_KEY_PARAMS" to params) })
        }
    }

    override fun showRecentOrders(filter: OrdersHistoryFilter, fragmentManager: FragmentManager, containerId: Int) {
        fragmentManager.commit {
            replace(containerId, RecentOrdersFragment().apply {
                arguments = bundleOf("ARGUMENT_ORDERS_HISTORY_FILTER" to filter)
            })
        }
    }

    override fun showOrderDetails(
        orderId: String,
        paymentType: Order2.PaymentType,
        netPrice: Money,
        orderAcceptanceDate: Date,
        completionReason: Order2.Surcharge,
        fragmentManager: FragmentManager,
        containerId: Int,
    ) {
        val fragment = RecentOrderDetailsFragment().apply {
            arguments = bundleOf(
                "ARG_ORDER_ID" to orderId,
                "ARG_ORDER_PAYMENT_TYPE" to paymentType,
                "ARG_ORDER_NET_PRICE" to netPrice,
                "ARG_ORDER_ACCEPTANCE_DATE" to orderAcceptanceDate,
                "ARG_ORDER_COMPLETION_REASON" to completionReason,
            )
        }
        fragmentManager.commit {
            add(containerId, fragment)
            addToBackStack(null)
        }
    }

    /** A rate without an id, or one the factory has no fragment for, has no contract to show. */
    override fun showFreightContract(rateId: String?, fragmentManager: FragmentManager, containerId: Int) {
        if (rateId.isNullOrBlank()) return
        val fragment = freightContractFactory.createFragmentById(rateId) ?: return
        fragmentManager.commit {
            add(containerId, fragment)
            addToBackStack(null)
        }
    }
}
