package orderhistory.router

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import app.common.Money
import app.driver.model.Order2
import orders.history.OrdersHistoryParams
import orders.history2.OrdersHistoryFilter
import java.util.Date

/**
 * Opens the order history's screens inside a host's container: the filtered history, its recent
 * orders list, an order's details and the freight contract of a chosen rate.
 */
interface OrderHistoryRouter {

    fun showOrdersByFilters(params: OrdersHistoryParams, fragmentManager: FragmentManager, @IdRes containerId: Int)

    fun showRecentOrders(filter: OrdersHistoryFilter, fragmentManager: FragmentManager, @IdRes containerId: Int)

    fun showOrderDetails(
        orderId: String,
        paymentType: Order2.PaymentType,
        netPrice: Money,
        orderAcceptanceDate: Date,
        completionReason: Order2.Surcharge,
        fragmentManager: FragmentManager,
        @IdRes containerId: Int,
    )

    fun showFreightContract(rateId: String?, fragmentManager: FragmentManager, @IdRes containerId: Int)
}
