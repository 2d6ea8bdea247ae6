/*
 * Maps between the API OrderStatus codes and the domain OrderStatus2 in both directions, with the
 * same eleven pairs listed in each function. Any value outside those pairs throws
 * IllegalStateException through error(). The reverse mapping returns null for a null receiver.
 */
package app.order5

import app.order3.OrderStatus2
import ru.zennomex.driver.api.v1.entity.offer.OrderStatus

/**
 * Example: OrderStatus.DC becomes OrderStatus2.MAKE_REFUND, and toOrderStatus maps that back to
 * DC.
 */
fun toDomainStatus(apiStatus: OrderStatus): OrderStatus2 =
    when (apiStatus) {
        OrderStatus.R -> OrderStatus2.NEW
        OrderStatus.A -> OrderStatus2.ASSIGNED
        OrderStatus.RJ -> OrderStatus2.REJECT
        OrderStatus.RC -> OrderStatus2.READY_FOR_COLLECTION
        OrderStatus.OW -> OrderStatus2.ON_WAY
        OrderStatus.HD -> OrderStatus2.HELP_DRIVER
        OrderStatus.RHD -> OrderStatus2.REMOVE_HELP_DRIVER
        OrderStatus.AR -> OrderStatus2.ARRIVED
        OrderStatus.CP -> OrderStatus2.COMPLETED
        OrderStatus.CC -> OrderStatus2.CANCELED
        OrderStatus.DC -> OrderStatus2.MAKE_REFUND
        else -> error("Not supported order status: $apiStatus")
    }

/**
 * Extension on a nullable OrderStatus2, so it can be called on a missing status; null maps to null
 * instead of throwing.
 */
fun OrderStatus2?.toOrderStatus(): OrderStatus? =
    when (this) {
        null -> null
        OrderStatus2.NEW -> OrderStatus.R
        OrderStatus2.ASSIGNED -> OrderStatus.A
        OrderStatus2.REJECT -> OrderStatus.RJ
        OrderStatus2.READY_FOR_COLLECTION -> OrderStatus.RC
        OrderStatus2.ON_WAY -> OrderStatus.OW
        OrderStatus2.HELP_DRIVER -> OrderStatus.HD
        OrderStatus2.REMOVE_HELP_DRIVER -> OrderStatus.RHD
        OrderStatus2.ARRIVED -> OrderStatus.AR
        OrderStatus2.COMPLETED -> OrderStatus.CP
        OrderStatus2.CANCELED -> OrderStatus.CC
        OrderStatus2.MAKE_REFUND -> OrderStatus.DC
        else -> error("Not supported order status: $this")
    }
