/*
 * Single callback through which a retry of the orders load is requested.
 */
package app.orders3

interface OrdersRetryListener {

    fun onRetry()
}
