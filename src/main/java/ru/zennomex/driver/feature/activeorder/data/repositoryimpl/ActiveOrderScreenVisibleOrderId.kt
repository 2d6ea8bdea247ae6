/*
 * Pairs a screen hash with the order id shown on it; either may be null.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

data class ActiveOrderScreenVisibleOrderId(
    val screenHash: Int?,
    val orderId: String?
)
