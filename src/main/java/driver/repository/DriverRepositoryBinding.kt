/*
 * Implements OrderFlowBinding around an OrderFlowView and adds no members of its own.
 */
package driver.repository

import app.order.flow.OrderFlowBinding
import app.order.flow.OrderFlowView

internal class DriverRepositoryBinding(
    private val repository: OrderFlowView
) : OrderFlowBinding {

}
