/*
 * Maps each order status to one order stage and keeps no state, so one instance can be shared. The
 * when has no else branch, so any status added to OrderStatus2 stops this from compiling until it
 * gets a branch.
 */
package order.imgoing

import app.order3.OrderStage
import app.order3.OrderStatus2 as OrderStatus
import mappers.ButtonModelMapper

class OrderStatusMapper : ButtonModelMapper {

    /**
     * Each status gives a fixed stage, for example ON_WAY gives OW and NEW gives R.
     */
    override fun map(orderStatus: OrderStatus): OrderStage {
        return when (orderStatus) {
            OrderStatus.NEW -> OrderStage.R
            OrderStatus.ASSIGNED -> OrderStage.A
            OrderStatus.READY_FOR_COLLECTION -> OrderStage.RC
            OrderStatus.ON_WAY -> OrderStage.OW
            OrderStatus.HELP_DRIVER -> OrderStage.HD
            OrderStatus.REMOVE_HELP_DRIVER -> OrderStage.RHD
            OrderStatus.ARRIVED -> OrderStage.AR
            OrderStatus.COMPLETED -> OrderStage.CP
            OrderStatus.REJECT -> OrderStage.RJ
            OrderStatus.CANCELED -> OrderStage.CC
            OrderStatus.MAKE_REFUND -> OrderStage.DC
        }
    }
}
