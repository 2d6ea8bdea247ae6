package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import app.order4.Order
import kotlin.jvm.internal.PropertyReference1Impl

/** The Order::status reference that ImGoingStartFlow hands to MapperFunction kind 1. */
object StatusPropertyAccessor : PropertyReference1Impl(
    Order::class.java,
    "status",
    "getStatus()Lapp/order3/OrderStatus2;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Order).status
}
