/*
 * Represents payment status as idle, three outcomes carrying optional text, or a selected payment
 * type.
 */
package app.places

import app.driver.model.Order2

sealed class PaymentState {
    object Idle : PaymentState()
    class Warning(val message: String?) : PaymentState()
    class Success(val message: String?) : PaymentState()
    class Failure(val message: String?) : PaymentState()
    class PaymentSelected(val paymentType: Order2.PaymentType) : PaymentState()
}
