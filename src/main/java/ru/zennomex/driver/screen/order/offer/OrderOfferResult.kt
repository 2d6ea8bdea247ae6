/*
 * Lists the outcomes the offer fragment reports to the activity through onOfferResult.
 */
package ru.zennomex.driver.screen.order.offer

enum class OrderOfferResult {
    OFFER_REJECTED_MANUALLY,
    OFFER_REJECTED_BY_TIMER,
    OFFER_ACCEPTED,
    ERROR
}
