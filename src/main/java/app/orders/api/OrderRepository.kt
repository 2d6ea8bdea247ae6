/*
 * Declares three fetches, each returning a w_2 and each keyed by the driver phone. The
 * active-order fetch uses only the phone, and the other two also take an active order id.
 */
package app.orders.api

import app.auth.model.AuthRequestCodeResponse
import app.auth.model.DriverPhone
import lj.w_2
import sms.state.SubmitSmsCodeResponse

/**
 * Interface for order repositories
 */
interface OrderRepository {
    fun fetchActiveOrder(driverPhone: DriverPhone): w_2<AuthRequestCodeResponse>
    fun fetchOrder(activeOrderId: String, driverPhone: DriverPhone): w_2<SubmitSmsCodeResponse>
    fun fetchOrderSummary(activeOrderId: String, driverPhone: DriverPhone): w_2<SubmitSmsCodeResponse>
}
