/*
 * Defines the presenter contract for the order-finish screen. It holds the payment data, the
 * amount to pay and the self-employed link, and receives the view's finish, retry, back,
 * offset-change and shown requests. It also receives create and save-state calls for restoring its
 * state.
 */
package orderfinish

import android.os.Bundle
import app.lifecycle2.MvpPresenter
import app.order4.PaymentMethod2
import bill.model.TaximeterBillInfo

interface OrderFinishPresenter : MvpPresenter<OrderFinishView> {

    var paymentData: TaximeterBillInfo?
    val amountToPay: Int
    val selfEmployedLink: String?

    fun openOrderFinish(paymentMethod: PaymentMethod2, offsetValue: Int, callNumber: String?)

    fun onRetryRequested()

    fun onOffsetChanged(oldOffsetValue: Int, offsetValue: Int)

    fun onFinishRequested()

    fun onBackRequested()

    fun onScreenShown()

    fun onSaveInstanceState(outState: Bundle)

    fun onCreate(savedInstanceState: Bundle?)
}
