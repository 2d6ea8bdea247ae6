/*
 * Runs the order-finish flow by swapping child fragments in one container: the bill sheet first,
 * then a payment-failed sheet, a QR bill, client rating or a problem report, each chosen by
 * callbacks from the current child. Children call back through the interfaces implemented here.
 * Some callbacks only fire one of the view model's single-event LiveData fields. Others are passed
 * up to the first of target fragment, parent fragment or activity that implements the matching
 * interface. Dependencies are injected in onAttach before onCreate builds the view model, and
 * onViewCreated then shows the first child, the verified-code notification, back handling and
 * bottom insets.
 */
package orderfinish

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.MainApplication
import app.activeorder.Listener
import app.bottomsheet.BottomSheetFragment
import app.di11.DriverAppComponent
import app.features4.FeatureFlags
import app.insets.EdgeToEdgeHelper
import app.listeners.CombinedListener
import app.listeners.FeatureAction
import app.notification.InAppNotification
import app.order.active.ActionCallback
import app.order.active.ActiveOrderActions
import app.order.qrcode.OrderQrCodeBillFragment
import app.order3.OrderStatus2
import app.order4.Order as Order2
import app.payment.dialog.PaymentFailedFragment
import app.payment.dialog.PaymentFailedLegacyFragment
import app.payment.dialog.PaymentFailedListener
import app.rating.OrderRateClientFragment
import app.rating.RateListener
import app.report.problem.ReportProblemDialogFragment
import app.ui.event.Event2
import bill.model.TaximeterBillInfo
import javax.inject.Inject
import logging.AppLogger
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

class OrderFinishFragment2 : Fragment(R.layout.fragment_order_finish_navigation), ActiveOrderActions,
    ActionCallback, OrderFinishFragment.PaymentAmountListener, OrderFinishFragment.OrderFinishListener,
    OrderFinishFragment.PaymentResultListener, OrderQrCodeBillFragment.BillActionListener,
    RateListener, OrderFinishNavigator, PaymentFailedListener {

    /**
     * Read in onCreate, so injection in onAttach must already have set it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: OrderFinishViewModel

    @Inject
    lateinit var features: FeatureFlags

    @Inject
    lateinit var featureMediator: CombinedListener

    @Inject
    lateinit var navigationBarHelper: EdgeToEdgeHelper

    override fun onAttach(context: Context) {
        ((context.applicationContext as MainApplication).appComponent as DriverAppComponent).inject(this)
        super.onAttach(context)
    }

    /**
     * Enabled from creation, so back presses fire backEvent instead of popping anything.
     * onOrderFinished removes it so later presses reach default handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.backEvent.value = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments nothing below runs: no child fragment, notification, back callback or
        // inset handling is set up.
        if (arguments == null) {
            AppLogger.logError(IllegalArgumentException("Fragment arguments is null"))
            return
        }

        // Saved state takes precedence over arguments. requireNotNull throws
        // IllegalArgumentException when neither holds the parcel.
        val paymentData = requireNotNull(
            savedInstanceState?.getParcelable<TaximeterBillInfo>(PAYMENT_DATA_ARG)
                ?: arguments?.getParcelable(PAYMENT_DATA_ARG)
        )

        // Only on first creation. After recreation the child manager restores the current step,
        // and replacing here would reset the flow to the bill sheet.
        if (savedInstanceState == null) {
            val fragment = OrderFinishFragment().apply {
                arguments = bundleOf(
                    "user_touch_mode" to BottomSheetFragment.UserTouchMode.DISABLED.name,
                    "ARG_PAYMENT_DATA" to paymentData,
                    "initial_offset_type" to WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT.name
                )
            }

            // Kept off the back stack, so popChildFragment can never remove the bill sheet.
            replaceContainer(fragment, animate = false, addToBackStack = false)
        }

        val orderInfo = paymentData.order
        if (orderInfo.deliveryDetails.verification.isVerified) {
            // The notification appears only for a verified delivery code on an order not in
            // MAKE_REFUND status. Its FOREVER duration keeps it shown until onDestroyView removes
            // it by client id.
            if (orderInfo.status != OrderStatus2.MAKE_REFUND) {
                val content = InAppNotification.Content(
                    text = getString(R.string.code_verified_hand_over_order),
                    icon = InAppNotification.Icon.FromDrawable(
                        icon = R.drawable.wilhelm_check_round,
                        iconBackgroundColor = R.color.wilhelm_transparent_black,
                        iconColor = R.color.wilhelm_messages_positive
                    )
                )
                val notification = InAppNotification(
                    notificationId = ORDER_FINISH_NAVIGATION_NOTIFICATION_ID,
                    clientId = ORDER_FINISH_NAVIGATION_CLIENT_ID,
                    content = listOf(content),
                    style = InAppNotification.Style.STANDARD,
                    duration = InAppNotification.Duration.FOREVER,
                    url = null
                )
                featureMediator.onResult(FeatureAction.ShowNotification(data = notification))
            }
        }

        // Bound to the view lifecycle, so the callback is also unregistered when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        val containerLayout = view.findViewById<FrameLayout>(R.id.orderFinishContainer)
        // Only bottom padding is applied, and a null padding leaves the container untouched. The
        // listener is cleared in onDestroyView.
        navigationBarHelper.attach(requireActivity(), view) { containerPadding ->
            containerPadding?.let { containerLayout.setPadding(0, 0, 0, it.bottomPadding) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model and its events survive configuration
        // changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[OrderFinishViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        featureMediator.onResult(FeatureAction.RemoveNotificationsForClient(ORDER_FINISH_NAVIGATION_CLIENT_ID))
        navigationBarHelper.clearListener()
    }

    override fun onBillAction(order: Order2, clientBill: Int, selfEmployedLink: String?) {
        showFinishStep(order, clientBill, selfEmployedLink)
    }

    override fun onDismiss2() {
        // The LiveData carries Unit, so null serves only as the emission. Observers react to the
        // event, not the value.
        viewModel.primaryActionEvent.value = null
    }

    override fun popChildFragment() {
        childFragmentManager.popBackStack()
    }

    override fun onFinishOrderConfirmed() {
        viewModel.secondaryActionEvent.value = null
    }

    /**
     * Lookup order is target fragment, then parent fragment, then activity. If none implements the
     * interface it throws, and onOrderFinished2 and onAction follow the same rule.
     */
    override fun closeOrder() {
        ((targetFragment as? ActiveOrderActions)
            ?: (parentFragment as? ActiveOrderActions)
            ?: (activity as? ActiveOrderActions)
            ?: throw IllegalStateException("${ActiveOrderActions::class.java} not found."))
            .closeOrder()
    }

    override fun onPaymentAmountChanged(
        isRunningTheOrder: Boolean,
        amountToPay: Int,
        serverMessage: String?,
        isServerError: Boolean
    ) {
        // The flag picks between two implementations that receive the same argument bundle.
        val payFailedFragment = if(features.setBillOrderClosedFixEnabled.value) {
            PaymentFailedFragment()
        } else {
            PaymentFailedLegacyFragment()
        }
        payFailedFragment.apply {
            arguments = bundleOf(
                "6c5b016f-a018-45d2-ac1f-2d3eaf1f3189" to isRunningTheOrder,
                "initial_offset_type" to WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT.name,
                "50f9c1c4-e1f3-442b-85b6-64ff0995f85a" to amountToPay,
                "server_message_arg" to serverMessage,
                "is_server_error_arg" to isServerError
            )
        }
        // Pushed onto the back stack with animation, so popChildFragment returns to the step shown
        // before it.
        replaceContainer(payFailedFragment, animate = true, addToBackStack = true)
    }

    override fun onOrderFinished2() {
        ((targetFragment as? ActiveOrderActions)
            ?: (parentFragment as? ActiveOrderActions)
            ?: (activity as? ActiveOrderActions)
            ?: throw IllegalStateException("${ActiveOrderActions::class.java} not found."))
            .onOrderFinished2()
    }

    override fun onAction() {
        ((targetFragment as? ActionCallback)
            ?: (parentFragment as? ActionCallback)
            ?: (activity as? ActionCallback)
            ?: throw IllegalStateException("${ActionCallback::class.java} not found."))
            .onAction()
    }

    override fun onOrderFinished() {
        // Removed first so back presses stop being swallowed once the flow ends. Then the host is
        // told via onReady, and this fragment pops itself from the parent's stack.
        backPressedCallback.remove()
        ((targetFragment as? Listener)
            ?: (parentFragment as? Listener)
            ?: (activity as? Listener)
            ?: throw IllegalStateException("${Listener::class.java} not found."))
            .onReady()
        parentFragmentManager.popBackStack()
    }

    override fun onRateCompleted() {
//        Report problem step
        replaceContainer(ReportProblemDialogFragment.newInstance(), animate = true, addToBackStack = true)
    }

    override fun onRetryPayment() {
        viewModel.closeEvent.value = null
    }

    private fun replaceContainer(fragment: Fragment, animate: Boolean, addToBackStack: Boolean) {
        val transaction = childFragmentManager.beginTransaction().apply {
            // The four animators cover enter, exit, pop-enter and pop-exit, so back navigation
            // mirrors the forward slide.
            if (animate) setCustomAnimations(
                R.animator.slide_up_with_fade_in,
                R.animator.slide_down_with_fade_out,
                R.animator.slide_up_with_fade_in,
                R.animator.slide_down_with_fade_out
            )
            replace(R.id.orderFinishContainer, fragment, null)
        }
        if (addToBackStack) transaction.addToBackStack(null)
        // commit is asynchronous and throws if state is already saved, which is why
        // onPaymentResult checks isStateSaved first.
        transaction.commit()
    }

    private fun showFinishStep(order: Order2, clientBill: Int, selfEmployedLink: String?) {
        // With the new flow no rating screen is shown: order details are requested, then the order
        // is closed through the host.
        if (features.newRateClientFlow.value) {
            featureMediator.onResult(Event2.OrderDetails(orderId = order.id))
            closeOrder()
        } else {
            val rateFragment = OrderRateClientFragment()
            val args = Bundle()
            args.putParcelable("EXTRA_ORDER", order)
            args.putInt("EXTRA_CLIENT_BILL", clientBill)
            args.putString("EXTRA_SELF_EMPLOYED_LINK", selfEmployedLink)
            rateFragment.arguments = args
            // Back stack is used only when a non-blank link means the QR bill preceded it. With a
            // null link, back does not pop to an empty container.
            replaceContainer(rateFragment, animate = true, addToBackStack = selfEmployedLink.isNullOrBlank().not())
        }
    }

    override fun onPaymentResult(order: Order2, clientBill: Int, selfEmployedLink: String?) {
        // A result that arrives after state is saved is dropped rather than committed.
        if (childFragmentManager.isStateSaved()) return

        // A null or blank link skips the QR step. Otherwise the QR bill is shown, and its
        // onBillAction later leads to showFinishStep.
        if (selfEmployedLink.isNullOrBlank()) {
            showFinishStep(order, clientBill, selfEmployedLink)
        } else {
            val qrFragment = OrderQrCodeBillFragment()
            val args = Bundle()
            args.putParcelable("EXTRA_ORDER", order)
            args.putInt("EXTRA_CLIENT_BILL", clientBill)
            args.putString("SELF_EMPLOYED_EXTRA", selfEmployedLink)
            args.putString("user_touch_mode", BottomSheetFragment.UserTouchMode.DISABLED.name)
            qrFragment.arguments = args
            // Not on the back stack, so back from the QR bill does not return to the bill sheet.
            replaceContainer(qrFragment, animate = true, addToBackStack = false)
        }
    }

    private companion object {
        const val PAYMENT_DATA_ARG = "PAYMENT_DATA_ARG"
        const val ORDER_FINISH_NAVIGATION_CLIENT_ID = "ORDER_FINISH_NAVIGATION_CLIENT_ID"
        const val ORDER_FINISH_NAVIGATION_NOTIFICATION_ID = "ORDER_FINISH_NAVIGATION_NOTIFICATION_ID"
    }
}

/**
 * The graph holds no injector for this screen: its fields come from the component's own members,
 * as OrderDetailFragment takes them, and the inset helper is the screen's own.
 */
private fun DriverAppComponent.inject(fragment: OrderFinishFragment2) {
    fragment.viewModelFactory = viewModelStoreProvider.get()
    fragment.features = parentComponent.featureFlags
    fragment.featureMediator = mediatorApi
    fragment.navigationBarHelper = EdgeToEdgeHelper()
}
