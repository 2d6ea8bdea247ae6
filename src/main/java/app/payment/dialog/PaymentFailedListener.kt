/*
 * Host callbacks from payment-failed screens: retry, confirmed finish, onDismiss2.
 */
package app.payment.dialog

interface PaymentFailedListener {
    fun onRetryPayment()
    fun onFinishOrderConfirmed()
    fun onDismiss2()
}
