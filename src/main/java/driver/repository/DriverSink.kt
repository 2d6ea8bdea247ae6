/*
 * Implements ItemConsumer by forwarding each consumed DriverInfoData, null included, to the
 * repository's removeItem.
 */
package driver.repository

import app.driver.profile2.DriverInfoData
import app.order.flow.ItemConsumer
import app.order.flow.OrderFlowView

internal class DriverSink(private val repository: OrderFlowView) : ItemConsumer {

    override fun consumeItem(item: DriverInfoData?) = repository.removeItem(item)

}
