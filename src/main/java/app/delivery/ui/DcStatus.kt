/*
 * Two singleton order states that share the status code "DC".
 */
package app.delivery.ui

sealed class DcStatus : OrderStatus2() {

    object DcConfirmed : DcStatus()

    object DcIdle : DcStatus()

    override val statusCode = "DC"

}
