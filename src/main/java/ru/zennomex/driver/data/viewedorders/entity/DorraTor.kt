package ru.zennomex.driver.data.viewedorders.entity

class DorraTor(
    val orderId: String
) {

    /**
     * Zero until assigned after construction; the constructor takes only orderId.
     */
    var viewedAt: Long = 0
}
