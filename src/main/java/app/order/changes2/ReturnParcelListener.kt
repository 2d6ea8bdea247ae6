/*
 * Receives the order id when the return-parcel button in DeliveryCanceledDialog is pressed.
 */
package app.order.changes2

interface ReturnParcelListener {

    fun onReturnParcel(orderId: String)
}
