/*
 * Translates the app's order status enum into the driver API's status enum, usable directly as an
 * RxJava mapping function. Every case maps one to one with no fallback, and because the when is
 * returned as a value without an else branch, adding a constant to the app enum stops compilation
 * until a branch is added here.
 */
package app.mapper

import app.order3.OrderStatus2 as OrderStatus
import io.reactivex.functions.Function

/**
 * The API type is written fully qualified because the app enum, also named OrderStatus2, is
 * imported under the alias OrderStatus.
 */
class OrderStatusMapper : Function<OrderStatus, ru.zennomex.driver.api.v1.model.response.OrderStatus2> {
    override fun apply(orderStatus: OrderStatus): ru.zennomex.driver.api.v1.model.response.OrderStatus2 {
        return when (orderStatus) {
            OrderStatus.NEW -> {
                ru.zennomex.driver.api.v1.model.response.OrderStatus2.R
            }
            OrderStatus.ASSIGNED -> {
                ru.zennomex.driver.api.v1.model.response.OrderStatus2.A
            }
            OrderStatus.READY_FOR_COLLECTION -> {
                ru.zennomex.driver.api.v1.model.response.OrderStatus2.RC
            }
            OrderStatus.ON_WAY -> {
                ru.zennomex.driver.api.v1.model.response.OrderStatus2.OW
            }
            OrderStatus.HELP_DRIVER -> {
                ru.zennomex.driver.api.v1.model.response.OrderStatus2.HD
            }
            OrderStatus.REMOVE_HELP_DRIVER -> {
                ru.zennomex.driver.api.v1.model.response.OrderStatus2.RHD
            }
            OrderStatus.ARRIVED -> {
                ru.zennomex.driver.api.v1.model.response.OrderStatus2.AR
            }
            OrderStatus.COMPLETED -> {
                ru.zennomex.driver.api.v1.model.response.OrderStatus2.CP
            }
            OrderStatus.REJECT -> {
                ru.zennomex.driver.api.v1.model.response.OrderStatus2.RJ
            }
            OrderStatus.CANCELED -> {
                ru.zennomex.driver.api.v1.model.response.OrderStatus2.CC
            }
            OrderStatus.MAKE_REFUND -> {
                ru.zennomex.driver.api.v1.model.response.OrderStatus2.DC
            }
        }
    }

}
