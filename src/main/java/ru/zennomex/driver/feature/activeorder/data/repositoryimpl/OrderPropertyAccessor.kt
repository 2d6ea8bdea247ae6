package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import app.order4.ActiveOrder
import kotlin.jvm.internal.PropertyReference1Impl

/** The ActiveOrder::order reference that ImGoingStartFlow hands to ActiveOrderDataMapper. */
object OrderPropertyAccessor : PropertyReference1Impl(
    ActiveOrder::class.java,
    "order",
    "getOrder()Lapp/order4/Order;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as ActiveOrder).order
}
