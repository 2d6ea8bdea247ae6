package app.order.active

import activeorder.di.DaggerActiveOrderComponent
import activeorder2.ActiveOrderDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import app.activeorder.alerts.SliderButtonController
import app.activeorder.alerts.SliderTouchListener
import app.di.resolveComponent
import livedata.observeNotNull
import ru.zennomex.driver.feature.activeorder.presentation.delegate.ui.AlertsViewHolder
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.buttons.slider.WilhelmSliderButton

/**
 * The active order screen of orders that are not deliveries: ActiveOrderRouterImpl opens it with
 * createArguments, ScreenDetector counts it as the order screen and DispatchingObserver case 8 shows
 * and dismisses its paid-wait confirmation through the base's showDialog / dismissDialogByTag.
 * Only what those callers use and the base needs: the injected fields and the listener members, and the order's
 * status button (the change-status button's model, its taps through ChangeStatusButtonClick), the rider's call and the
 * order's alerts.
 */
class ActiveOrderRedesignFragment : ActiveOrderFragment(R.layout.fragment_active_order_redesign) {

    /** Injection runs before super.onAttach, as in DeliveryOrderFragment. */
    override fun onAttach(context: Context) {
        (context.resolveComponent() as DaggerActiveOrderComponent).run {
            viewModelFactory = viewModelFactoryProvider.get()
            featureMediator = combinedListenerProvider.get()
            this@ActiveOrderRedesignFragment.analytics = dispatcherProvider.get()
            uiRepository = eventSinkProvider.get()
            fromRouter = activeOrderDependencies.fromRouter()
            features = activeOrderDependencies.features()
        }
        super.onAttach(context)
    }

    /**
     * The status button: its controller maps the order's status (the component's ButtonModelMapper); a slide to its end
     * or a tap while it is disabled (SliderTouchListener) is its click. The sheet's collapse plays its first show
     * (OrderSheetCallback, setOrderStatusButton).
     */
    override fun initViews(view: View) {
        super.initViews(view)
        val button = view.findViewById<WilhelmSliderButton>(R.id.orderStatusButton)
        val controller = SliderButtonController(button, analytics,
            (requireContext().resolveComponent() as DaggerActiveOrderComponent).settings)
        val click = ChangeStatusButtonClick(this, controller)
        button.setOnClickListener { click(it) }
        button.listener = SliderTouchListener(controller, click)
        orderStatusButtonPresenter = controller
    }

    /** The button follows its model; the order's updates keep flowing while the screen shows. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val modelHandler = OrderModelHandler(this)
        viewModel.changeOrderStatusViewModel.changeStatusButtonLiveData.observe(viewLifecycleOwner) { modelHandler(it) }
        viewModel.changeOrderStatusViewModel.updateEvent.observe(viewLifecycleOwner) {}
        // The rider's number (once the server has given it) or the contact method found is what the call goes to.
        val contact = viewModel.contactViewModel
        contact.clearEvent.observeNotNull(viewLifecycleOwner) { contact.client.value?.let(contact::onContactClick) }
        contact.contactMethodEvent.observe(viewLifecycleOwner) { contact.onContactClick(it) }
        // The order's alerts (the rider's waiting and paid waiting, the rider coming out, following the rider) show in
        // the screen's alert widget, their buttons acting on the order.
        AlertsViewHolder(view, viewModel, viewLifecycleOwner, ::showDialog, featureMediator, logger)
    }

    /**
     * A button closes the dialog, with state loss allowed, as DeliveryOrderFragment does; the reject confirmation's
     * cancel-order button goes on to the reject reasons, its back button keeps the order; the finished order's OK closes it.
     */
    override fun onPrimaryButtonClick(fragment: ActiveOrderDialog) {
        fragment.dismissAllowingStateLoss()
        if (fragment.orderId == REJECT_CONFIRM_DIALOG_TAG) viewModel.rejectOrderHandler.cancelRejection(null)
        if (fragment.orderId == ORDER_FINISHED_DIALOG_TAG) viewModel.closeCanceledOrder()
    }

    override fun onSecondaryButtonClick(fragment: ActiveOrderDialog) {
        fragment.dismissAllowingStateLoss()
        if (fragment.orderId == REJECT_CONFIRM_DIALOG_TAG) viewModel.rejectOrderHandler.returnToOrder()
    }

    /** The help sheet's parcel-return tap: nothing in the tree says what this screen does with it. */
    override fun onReturnParcelClicked() = Unit

    private companion object {
        /** The reject confirmation dialog's tag (OrderDialogObserver 6). */
        const val REJECT_CONFIRM_DIALOG_TAG = "47e71aee-7288-4bc0-bee5-e232a4dc3f8c"

        /** The completed or cancelled order's dialog (OrderStatusObserver 2). */
        const val ORDER_FINISHED_DIALOG_TAG = "c477d977-5fad-42db-b632-b13f347ff439"
    }
}
