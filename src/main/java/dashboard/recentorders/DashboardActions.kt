/*
 * Receives a request to open one order's details, given its id, payment type, amount, creation
 * time and surcharge.
 */
package dashboard.recentorders

import app.common.Money
import app.driver.model.Order2 as Order
import java.util.Date

interface DashboardActions {
    fun showOrderDetails(
        orderId: String,
        paymentType: Order.PaymentType, amount: Money,
        createdAt: Date,
        surcharge: Order.Surcharge
    )
}
