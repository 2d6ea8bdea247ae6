package orderfinish

import app.lifecycle2.ProgressView2
import bill.model.BillInfo
import app.order9.OrderRejectInfo
import ru.zennomex.driver.core.network.exceptions.NetworkException

interface OrderFinishView: ProgressView2 {

    fun onFeedbackRequested()

    fun setCloseEnabled(isEnabled: Boolean)

    fun showOrderStatus(rejectInfo: OrderRejectInfo)

    fun setButtonsEnabled(isEnabled: Boolean)

    fun showErrorMessage(resId: Int, arg: String)

    fun showProgress()

    fun hideKeyboard()

    fun showNetworkError(e: NetworkException)

    fun showSelfEmployedLink(selfEmployedLink: String)

    /**
     * Takes the same parameters as OrderFinishFragment2.onPaymentAmountChanged, which opens the
     * payment-failed step with them.
     */
    fun showPaymentDialog(isRunningOrder: Boolean, amountToPay: Int, serverMessage: String?, isServerError: Boolean)

    fun setRefundVisible(visible: Boolean)

    fun closeScreen()

    /** The bill is being recalculated after the bill or the wait time changed. */
    fun showCalculatingFare()

    /** The recalculation ended, whatever its outcome. */
    fun setDefaultPaymentSummary()

    /** The recalculated bill. */
    fun setActualBillInfo(billInfo: BillInfo)

    /** The client cancelled the order (status CC) while the screen stays open. */
    fun showCancelledByClient()
}
