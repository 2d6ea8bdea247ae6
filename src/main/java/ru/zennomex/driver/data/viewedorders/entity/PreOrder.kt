/*
 * Holds an immutable order id and a viewedAt that starts at zero.
 */
package ru.zennomex.driver.data.viewedorders.entity

class PreOrder(
    @JvmField val orderId: String
) {
    @JvmField var viewedAt: Long = 0
}
