package app.orderoffer

import ru.zennomex.driver.screen.order.offer.OrderOfferResult

/**
 * Колбек на получение результата по предложению
 */
interface OrderOfferCallback {
    /**
     * Receives the result of the order offer as [state].
     */
    fun onOfferResult(state: OrderOfferResult)
}
