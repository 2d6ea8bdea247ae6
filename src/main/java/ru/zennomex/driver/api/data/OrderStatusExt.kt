/*
 * Classify a nullable order status: R, RJ and CC count as canceled, CP as completed, and any other
 * non-null status as active.
 */
package ru.zennomex.driver.api.data

import ru.zennomex.driver.api.v1.entity.offer.OrderStatus

fun OrderStatus?.isActive(): Boolean {
    return this != null && !isCanceled() && !isCompleted()
}

fun OrderStatus?.isCanceled(): Boolean {
    return this in arrayOf(OrderStatus.R, OrderStatus.RJ, OrderStatus.CC)
}

fun OrderStatus?.isCompleted(): Boolean {
    return this == OrderStatus.CP
}
