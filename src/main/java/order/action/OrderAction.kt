/*
 * Lists three order actions: finishing the order, getting cash, and trying again.
 */
package order.action

enum class OrderAction {
    FINISH_ORDER,
    GET_CASH,
    TRY_AGAIN
}
