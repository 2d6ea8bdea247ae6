/*
 * Kinds of bill line; parcels store and restore them by name.
 */
package bill.model

enum class BillItemType {
    WAIT_TIME, PRICE, CARD, BONUS, COUPON, NO_CASH, CASH, HEAVY_LOAD
}
