package orderfinish

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import activeorder2.MotivationChangeDialog
import app.bottomsheet.BottomSheetFragment
import app.di18.AppDependencies
import app.di26.HasComponentDependencies
import app.order4.Order as Order2
import app.order9.OrderRejectInfo
import bill.model.BillInfo
import bill.model.TaximeterBillInfo
import ru.zennomex.driver.R
import ru.zennomex.driver.core.network.exceptions.NetworkException
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView

/**
 * The order finish's bill step (OrderFinishFragment2's first child, "ARG_PAYMENT_DATA" the bill):
 * shows what the client pays, takes the amount received (typed or picked from the quick amounts)
 * and hands it to the presenter. The host's view model events come in through BackPressObserver and
 * BillScreenObserver; results go out to the host's listeners below.
 */
class OrderFinishFragment : BottomSheetFragment(R.layout.fragment_order_finish), OrderFinishView {

    lateinit var orderPresenter: OrderFinishPresenter

    /** Selected while the bill is scrolled away from the top (stories.page.ScrollVisibilityListener kind 1). */
    @JvmField
    var header: ScreenHeaderView? = null

    private lateinit var paymentData: TaximeterBillInfo
    private var receivedAmount = 0
    private var closeEnabled = true
    private var amountView: TextView? = null
    private var changeView: TextView? = null
    private var confirmButton: View? = null
    private var fastSumButton: View? = null
    private var refundButton: View? = null
    private var progressView: View? = null

    /** The presenter comes from the application's dependencies, as the payment-failed step's do. */
    override fun onAttach(context: Context) {
        val dependencies = (context.applicationContext as HasComponentDependencies<*>)
            .dependencies as AppDependencies
        orderPresenter = dependencies.driverProfile
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentData = requireNotNull(requireArguments().getParcelable(ARG_PAYMENT_DATA))
        orderPresenter.paymentData = paymentData
        orderPresenter.onCreate(savedInstanceState)
    }

    override fun initViews(view: View) {
        val clientBill = paymentData.billInfo.billDetails.clientBill
        receivedAmount = clientBill
        header = view.findViewById(R.id.orderFinishHeader)
        amountView = view.findViewById<TextView>(R.id.orderFinishAmount).apply {
            text = getString(R.string.order_finish_bill_payment_amount, clientBill)
        }
        changeView = view.findViewById(R.id.orderFinishChange)
        confirmButton = view.findViewById<View>(R.id.orderFinishConfirmButton).apply {
            setOnClickListener { confirmPayment() }
        }
        fastSumButton = view.findViewById<View>(R.id.orderFinishFastSumButton).apply {
            setOnClickListener(FastSumClickListener(this@OrderFinishFragment, clientBill))
        }
        refundButton = view.findViewById(R.id.orderFinishRefundButton)
        progressView = view.findViewById(R.id.orderFinishProgress)

        // The host (OrderFinishFragment2) owns the view model and posts these events.
        val viewModel = ViewModelProvider(requireParentFragment())[OrderFinishViewModel::class.java]
        viewModel.backEvent.observe(viewLifecycleOwner, BackPressObserver(this, 0))
        viewModel.closeEvent.observe(viewLifecycleOwner, BackPressObserver(this, 1))
        viewModel.secondaryActionEvent.observe(viewLifecycleOwner, BillScreenObserver(this, 0))
        viewModel.primaryActionEvent.observe(viewLifecycleOwner, BillScreenObserver(this, 1))

        orderPresenter.attachView(this)
        orderPresenter.onScreenShown()
    }

    override fun onStart() {
        super.onStart()
        orderPresenter.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        orderPresenter.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        orderPresenter.detachView()
        super.onDestroyView()
    }

    /** Back leaves the step shown over the bill (the payment-failed step) and refreshes the bill. */
    override fun onBackPressed(): Boolean {
        if (closeEnabled) {
            (parentFragment as? OrderFinishNavigator)?.popChildFragment()
            orderPresenter.onBackRequested()
        }
        return true
    }

    fun onRetryPayment() {
        (parentFragment as? OrderFinishNavigator)?.popChildFragment()
        orderPresenter.onRetryRequested()
    }

    fun onFinishOrderConfirmed() {
        orderPresenter.onFinishRequested()
    }

    fun onDismiss() {
        (parentFragment as? OrderFinishNavigator)?.popChildFragment()
        orderPresenter.onBackRequested()
    }

    fun confirmPayment() {
        orderPresenter.openOrderFinish(paymentData.billInfo.paymentMethod, receivedAmount, null)
    }

    /** offset is the amount received, offsetValue what the client pays: the change is shown. */
    fun updateChangeSubtitle(offset: Int, offsetValue: Int) {
        receivedAmount = offset
        changeView?.apply {
            isVisible = offset > offsetValue
            text = getString(R.string.order_finish_change_subtitle, offset - offsetValue)
        }
    }

    override fun onFeedbackRequested() {
        host<OrderFinishListener>().onOrderFinished()
    }

    override fun setCloseEnabled(isEnabled: Boolean) {
        closeEnabled = isEnabled
    }

    override fun showOrderStatus(rejectInfo: OrderRejectInfo) {
        MotivationChangeDialog().apply { arguments = bundleOf("ARG_MODEL" to rejectInfo) }
            .show(childFragmentManager, null)
    }

    override fun setButtonsEnabled(isEnabled: Boolean) {
        confirmButton?.isEnabled = isEnabled
        fastSumButton?.isEnabled = isEnabled
    }

    /** The payment went through: the client's bill and the receipt link go to the host. */
    override fun showErrorMessage(resId: Int, arg: String) {
        host<PaymentResultListener>().onPaymentResult(paymentData.order, resId, arg)
    }

    override fun showProgress() {
        showProgress(true)
    }

    override fun showProgress(z: Boolean) {
        progressView?.isVisible = z
    }

    override fun showMessage(str: String) {
        Toast.makeText(requireContext(), str, Toast.LENGTH_LONG).show()
    }

    override fun showNetworkError(e: NetworkException) {
        showMessage(e.userMessage ?: e.message.orEmpty())
    }

    override fun showSelfEmployedLink(selfEmployedLink: String) {
        setButtonsEnabled(true)
    }

    override fun showPaymentDialog(isRunningOrder: Boolean, amountToPay: Int, serverMessage: String?, isServerError: Boolean) {
        host<PaymentAmountListener>().onPaymentAmountChanged(isRunningOrder, amountToPay, serverMessage, isServerError)
    }

    override fun setRefundVisible(visible: Boolean) {
        refundButton?.isVisible = visible
    }

    override fun closeScreen() {
        host<OrderFinishListener>().onOrderFinished()
    }

    override fun showCalculatingFare() {
        setButtonsEnabled(false)
        showProgress(true)
    }

    override fun setDefaultPaymentSummary() {
        showProgress(false)
        setButtonsEnabled(true)
    }

    /** The presenter holds the same bill object, so both see the new bill. */
    override fun setActualBillInfo(billInfo: BillInfo) {
        paymentData.billInfo = billInfo
        receivedAmount = billInfo.billDetails.clientBill
        amountView?.text = getString(R.string.order_finish_bill_payment_amount, billInfo.billDetails.clientBill)
        fastSumButton?.setOnClickListener(FastSumClickListener(this, billInfo.billDetails.clientBill))
        hideKeyboard()
    }

    override fun showCancelledByClient() {
        showMessage(getString(R.string.dashboard_canceled_by_client))
    }

    /** The target fragment, then the parent, then the activity, as the host's own lookups go. */
    private inline fun <reified T> host(): T =
        (targetFragment as? T ?: parentFragment as? T ?: activity as? T)
            ?: throw IllegalStateException("${T::class.java.simpleName} not found.")

    interface PaymentAmountListener {
        fun onPaymentAmountChanged(isRunningTheOrder: Boolean, amountToPay: Int, serverMessage: String?, isServerError: Boolean)
    }

    interface OrderFinishListener {
        fun onOrderFinished()
    }

    interface PaymentResultListener {
        fun onPaymentResult(order: Order2, clientBill: Int, selfEmployedLink: String?)
    }

    companion object Companion {
        const val ARG_PAYMENT_DATA = "ARG_PAYMENT_DATA"

        @JvmField
        val COMPANION = Companion

        /** The quick amounts offered for what the client hands over. */
        @JvmField
        val PRESET_AMOUNTS = listOf(100, 200, 500, 1000, 2000, 5000)
    }
}
