package app.orderoffer

import ru.zennomex.driver.screen.order.offer.OrderOfferResult

/**
 * Логгер событий предложения заказа.
 */
interface OrderOfferLogger {

    /**
     * Записывает в лог, что предложение свернуто с результатом [state], для заказа [orderId].
     */
    fun logOfferCollapsed(orderId: String?, state: OrderOfferResult)

    /**
     * Записывает в лог, что предложение по заказу не получено.
     */
    fun logOfferNull()
}
