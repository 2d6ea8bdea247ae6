package app.mapper

import app.order3.OrderStatus2 as OrderStatus
import io.reactivex.functions.Function

class OrderStatusMapper : Function<OrderStatus, ru.zennomex.driver.api.v1.model.response.OrderStatus> {
    override fun apply(orderStatus: OrderStatus): ru.zennomex.driver.api.v1.model.response.OrderStatus {
        // This when is an expression over the enum, so it must be exhaustive. A new OrderStatus
        // value will not compile until it is mapped here.
        return when (orderStatus) {
            OrderStatus.NEW -> {
                ru.zennomex.driver.api.v1.model.response.OrderStatus.R
            }
            OrderStatus.ASSIGNED -> {
                ru.zennomex.driver.api.v1.model.response.OrderStatus.A
            }
            OrderStatus.READY_FOR_COLLECTION -> {
                ru.zennomex.driver.api.v1.model.response.OrderStatus.RC
            }
            OrderStatus.ON_WAY -> {
                ru.zennomex.driver.api.v1.model.response.OrderStatus.OW
            }
            OrderStatus.HELP_DRIVER -> {
                ru.zennomex.driver.api.v1.model.response.OrderStatus.HD
            }
            OrderStatus.REMOVE_HELP_DRIVER -> {
                ru.zennomex.driver.api.v1.model.response.OrderStatus.RHD
            }
            OrderStatus.ARRIVED -> {
                ru.zennomex.driver.api.v1.model.response.OrderStatus.AR
            }
            OrderStatus.COMPLETED -> {
                ru.zennomex.driver.api.v1.model.response.OrderStatus.CP
            }
            OrderStatus.REJECT -> {
                ru.zennomex.driver.api.v1.model.response.OrderStatus.RJ
            }
            OrderStatus.CANCELED -> {
                ru.zennomex.driver.api.v1.model.response.OrderStatus.CC
            }
            // MAKE_REFUND maps to DC, not to a name-matching constant.
            OrderStatus.MAKE_REFUND -> {
                ru.zennomex.driver.api.v1.model.response.OrderStatus.DC
            }
        }
    }

}
