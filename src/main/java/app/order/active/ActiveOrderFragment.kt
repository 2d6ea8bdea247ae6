package app.order.active

import activeorder.di.DaggerActiveOrderComponent
import activeorder.ui.ActiveOrderViewModel2 as ActiveOrderViewModel
import activeorder2.ActiveOrderDialog
import activeorder2.ActiveOrderDialogListener
import activeorder2.ExtendedHelpDialogListener
import activeorder2.HelpDialog
import activeorder2.HelpDialogListener
import analytics4.Tracker
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.camera.core.i_2
import app.device3.NotificationController
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.activeorder.alerts.ActiveOrderDialogFactory
import app.activeorder.alerts.AlertLogger
import app.activeorder.alerts.ExitActiveOrderScreenAction
import app.activeorder.alerts.SliderButtonController
import app.activeorder.alerts.SupportCallHolder
import app.insets.ScreenObserver
import app.activeorder.OrderListener
import app.di.resolveComponent
import app.cache2.EventSink as ActiveOrderUiEventsRepository
import app.device.contracts.NotificationControl
import app.map.ui.MapPaddingData
import androidx.core.view.isVisible
import app.bottomsheet.ui.DialogHelper
import app.insets.ContainerPadding
import app.insets.ErrorVisualizer
import app.features4.FeatureFlags
import app.navigation.contract.NavigatorLauncher
import app.listeners.CombinedListener
import app.permission.flow.ClickDispatcher
import app.model2.OrderDetailsBottomSheetModel
import delegate.DialogModelDelegate
import diagnostics2.SwitchObserver
import ride.order.state.SheetState
import dialogs.getOrShowDialogDefault
import javax.inject.Inject
import kotlin.math.roundToInt
import io.reactivex.disposables.Disposable
import map.geometry.MapStateSource
import mapview.MapStateView
import offerdi.OrderOfferDependencies
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.activeorder.presentation.delegate.ui.StartNavigatorButtonDelegate
import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

/**
 * Base of the active order screens (DeliveryOrderFragment): holds the screen's view model, logger,
 * map view, bottom sheet and status button, and shows its dialogs. A subclass injects the fields
 * before super.onAttach and looks up its own views in initViews.
 */
abstract class ActiveOrderFragment(@LayoutRes layoutId: Int) : Fragment(layoutId), ActiveOrderDialogListener,
    HelpDialogListener, ErrorVisualizer, app.drasaza.RejectReasonsBottomSheet.RejectReasonsListener,
    app.activeorder.Refreshable {

    /** The container's refresh after a failed load (ActiveOrderRouterImpl.hideActiveOrder): the order loads again. */
    override fun refresh() = viewModel.activeOrderResetSignal.setValue(Unit)

    /** The network errors' routes and flags (ErrorVisualizer, OrderDialogObserver 0); the subclass fills them in onAttach. */
    override lateinit var fromRouter: NavigatorLauncher
    override lateinit var features: FeatureFlags

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var featureMediator: CombinedListener

    @Inject
    lateinit var analytics: Tracker

    /**
     * Where the sheet's slide offsets and states go (OrderDetailsSheetCallback stores them), the
     * same repository the view model's status button reads.
     */
    @Inject
    lateinit var uiRepository: ActiveOrderUiEventsRepository

    /** The driver's notifications, cleared on every status button tap (ChangeStatusButtonClick). */
    lateinit var notificationManagerProxy: NotificationControl

    /**
     * Created on first access, so the factory must be injected before anything reads it.
     */
    val viewModel: ActiveOrderViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ActiveOrderViewModel::class.java]
    }

    /**
     * Every entry carries the order id the view model holds when the entry is written.
     */
    val logger: AlertLogger by lazy {
        AlertLogger(viewModel.supportLog, resources) { viewModel.orderIdLiveData.value.orEmpty() }
    }

    /** Builds the screen's dialogs (OrderStatusObserver, OrderDialogObserver) from their tags. */
    val dialogWidgetModelDelegate: DialogModelDelegate by lazy {
        DialogModelDelegate(ActiveOrderDialogFactory(resources), i_2(0))
    }

    @JvmField var mapView: MapStateView? = null
    @JvmField var orderDetailsBottomSheet: OrderDetailsBottomSheetView? = null
    var bottomSheetBehavior: WilhelmBottomSheetBehavior<OrderDetailsBottomSheetView>? = null
    @JvmField var orderStatusButtonPresenter: SliderButtonController? = null
    /** The start-navigator button of a screen that shows one; its height lifts the sheet's bottom padding (app.tasks.DispatchRunnable 14). */
    @JvmField var startNavigatorButtonDelegate: StartNavigatorButtonDelegate? = null
    /** The sheet's own bottom padding, under the status button's height (app.tasks.DispatchRunnable 14). */
    @JvmField var bottomSheetPadding = 0
    @JvmField var helpButtonLayout: FrameLayout? = null
    var slideAnimator: ValueAnimator? = null
    var isTopPaddingApplied = false
    /** The sheet's last slide offset. */
    var priceTopOffset = 0f
    /** Sets the sheet's collapsed height from each details model (DeliveryOrderFragment.updateBottomSheetData). */
    val bottomSheetPeekHandler = BottomSheetPeekHandler(this)

    /**
     * Plays the sheet's appear animation on a details model (SwitchObserver 3), which then removes
     * it from bottomSheetModel. The screen registers it once it has looked up its sheet.
     */
    lateinit var appearAnimationObserver: Observer<OrderDetailsBottomSheetModel>

    /** The order's action routes (the component's ActiveOrderView): the order's payment opens through it. */
    lateinit var supportCallHolder: SupportCallHolder

    /** The main screen's map view (the graph's sydeZa, as the demand map reads it), which the order's map layers go to. */
    lateinit var getCommonMapViewUseCase: MapStateSource
    private var mapDisposable: Disposable? = null

    /** The driver's notifications come from the app's driver notifier (the graph's, as the offer screen reads it). */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        val graph = (context.applicationContext as HasComponentDependencies<*>).applicationDependency
        notificationManagerProxy = NotificationController((graph as OrderOfferDependencies).driverNotifier())
        val dependencies = (context.resolveComponent() as DaggerActiveOrderComponent).activeOrderDependencies
        supportCallHolder = SupportCallHolder(dependencies.settingsStorage)
        getCommonMapViewUseCase = dependencies.sydeZa
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        // The screen follows the order it was opened for (ActiveOrderRouterImpl's arguments): the reset loads the
        // order, its route and details for that id.
        viewModel.orderIdLiveData.value = requireArguments().getString(ACTIVE_ORDER_ID_ARG)
        viewModel.activeOrderResetSignal.setValue(Unit)
        // The order's first details model collapses the sheet into view (SwitchObserver 3), which hands it on to
        // OrderSheetCallback and from there to the details model's updates.
        if (orderDetailsBottomSheet != null) {
            viewModel.orderDetailsViewModel.bottomSheetModel.observe(viewLifecycleOwner, appearAnimationObserver)
        }
        // How the status button shows (in or over the sheet, or as the navigator's start) goes where its visibility is
        // read (ChangeOrderStatusButtonVisibility), as the sheet's states do.
        viewModel.changeOrderStatusViewModel.buttonType.observe(viewLifecycleOwner) {
            uiRepository.store(SheetState.SheetButtonShowChanged(it))
        }
        // The help button's screen events open and close the order's help sheet.
        viewModel.screenEventLiveData.observe(viewLifecycleOwner, OrderStatusObserver(this, 5))
        // The help sheet's cancel asks the driver to confirm (the reject confirmation dialog).
        viewModel.rejectOrderHandler.confirmRejection.observe(viewLifecycleOwner, OrderDialogObserver(this, 6))
        // Its cancel-order button offers the order's reject reasons (the reject reasons sheet, whose parent this is).
        viewModel.rejectOrderHandler.rejectReasons.observe(viewLifecycleOwner, OrderDialogObserver(this, 7))
        // The order's finish (OrderViewModel.onFinishClick) opens its payment in the container, the OrderListener.
        viewModel.activeOrderStateHandler.b.observe(viewLifecycleOwner) { orderId ->
            supportCallHolder.supportPresenter.showOrder(orderId, requireParentFragment() as OrderListener)
        }
        // The rider chat the contact chose (ContactViewModel's NoneState) opens for the order.
        viewModel.activeOrderStateHandler.d.observe(viewLifecycleOwner) { orderId ->
            supportCallHolder.supportPresenter.showNotice(orderId)
        }
        // A call to the rider (the contact view model's phone method) dials the number through the order's actions.
        viewModel.activeOrderStateHandler.e.observe(viewLifecycleOwner, ScreenObserver(supportCallHolder))
        val updateRiderMarker = UpdateRiderMarker(this)
        viewModel.riderMarkerLiveData.observe(viewLifecycleOwner) { updateRiderMarker(it) }
        // The order's route, its pickup and destination markers and the driver's icon are drawn on the main screen's map.
        mapDisposable = getCommonMapViewUseCase.observeStates().subscribe { mapView = it.value }
        if (!viewModel.isCityNavigatorEnabledUseCase.isAvailable()) {
            val routeDataHandler = RouteDataHandler(this)
            viewModel.routeLiveData.observe(viewLifecycleOwner) { routeDataHandler(it) }
        }
        viewModel.destinationMarkersLiveData.observe(viewLifecycleOwner, OrderStatusObserver(this, 9))
        val mapEventHandler = MapEventHandler(this)
        viewModel.locationIconLiveData.observe(viewLifecycleOwner) { mapEventHandler(it) }
        // An order the server has finished (completed or cancelled) shows its dialog, whose OK leaves the order's screen.
        viewModel.dialogLiveData.observe(viewLifecycleOwner, OrderStatusObserver(this, 2))
        val exitScreen = ExitActiveOrderScreenAction(this)
        viewModel.finishEvent.observe(viewLifecycleOwner) { exitScreen() }
    }

    override fun onDestroyView() {
        mapDisposable?.dispose()
        slideAnimator?.cancel()
        slideAnimator = null
        releaseViews()
        super.onDestroyView()
    }

    /**
     * Looks up the help button, which opens the order's help sheet (ClickDispatcher 2), and the order's details sheet,
     * whose rider buttons ask for the rider's number (ActiveOrderCallClickHandler) or open the rider chat, with the
     * sheet's behavior (the layout's WilhelmBottomSheetBehavior) and its appear observer.
     */
    open fun initViews(view: View) {
        helpButtonLayout = view.findViewById<FrameLayout>(R.id.helpButtonLayout)
            ?.also { it.setOnClickListener(ClickDispatcher(this)) }
        orderDetailsBottomSheet = view.findViewById<OrderDetailsBottomSheetView>(R.id.orderDetails)?.also {
            it.onTargetPhoneClickListener = ActiveOrderCallClickHandler(this)
            it.onTargetChatClickListener = OrderChatDetailsAction(this)
            bottomSheetBehavior = WilhelmBottomSheetBehavior.from(it)
            appearAnimationObserver = SwitchObserver(this, it) as Observer<OrderDetailsBottomSheetModel>
        }
    }

    /**
     * Drops every view reference, so callbacks arriving after the view is gone do nothing.
     */
    open fun releaseViews() {
        mapView = null
        orderDetailsBottomSheet = null
        bottomSheetBehavior = null
        orderStatusButtonPresenter = null
        helpButtonLayout = null
    }

    /**
     * Once the sheet has collapsed (OrderSheetCallback), the status button's first show plays: its controller's
     * currentAnimator starts it (the scheduler's OnOpenEvent), as DeliveryOrderFragment plays it with its status card.
     */
    open fun setOrderStatusButton(button: SliderButtonController) {
        button.currentAnimator()
        viewModel.changeOrderStatusViewModel.onSliderVisible()
    }

    open fun onNavigationPaddingChanged(padding: ContainerPadding) = Unit

    /**
     * The map keeps its route clear of the sheet: its bottom padding is the part of the sheet that
     * shows above the bottom of the screen.
     */
    fun refreshMapPadding() {
        val sheet = orderDetailsBottomSheet ?: return
        val parent = sheet.parent as? View ?: return
        mapView?.showRouteOverlay(MapPaddingData(bottomPadding = (parent.height - sheet.top).coerceAtLeast(0)))
    }

    /**
     * The help button shows only once the order has loaded and while the sheet's slide has not
     * faded it out.
     */
    fun updateHelpButtonVisibility() {
        val helpButton = helpButtonLayout ?: return
        helpButton.isVisible = viewModel.isOrderLoaded() && helpButton.alpha > 0f
    }

    /**
     * The help button rides on the sheet: above the collapsed position it moves up with the
     * sheet's top.
     */
    fun onBottomSheetSlide(
        bottomSheet: View,
        behavior: WilhelmBottomSheetBehavior<OrderDetailsBottomSheetView>,
        slideOffset: Float
    ) {
        val parent = bottomSheet.parent as? View ?: return
        val collapsedTop = parent.height - behavior.peekHeight
        helpButtonLayout?.translationY = if (slideOffset > 0f) (bottomSheet.top - collapsedTop).toFloat() else 0f
    }

    /**
     * While the sheet opens, the expanded address block fades in and the collapsed one fades out.
     */
    fun updateAlphaOnSlide(expandedBlock: View, collapsedBlock: View, slideOffset: Float) {
        val alpha = slideOffset.coerceIn(0f, 1f)
        expandedBlock.alpha = alpha
        collapsedBlock.alpha = 1f - alpha
    }

    /** A collapsed sheet shows only the destination block. */
    fun updateBottomViewsOnCollapse(collapsedBlock: View, expandedBlock: View) {
        collapsedBlock.isVisible = true
        expandedBlock.isVisible = false
    }

    /** While the sheet moves, both blocks show, their alpha set by updateAlphaOnSlide. */
    fun showBottomViewsByLayout(collapsedBlock: View, expandedBlock: View) {
        collapsedBlock.isVisible = true
        expandedBlock.isVisible = true
    }

    /** The paid waiting buttons of both address blocks can be tapped again. */
    fun resetWaitingButtons() {
        val sheet = orderDetailsBottomSheet ?: return
        sheet.addressBlockWaitingButton.isEnabled = true
        sheet.destinationBlockWaitingButton.isEnabled = true
    }

    /** Before the sheet collapses into view (SwitchObserver 3), its waiting blocks follow the current details model. */
    fun updateWaitingBlocks() {
        val model = viewModel.orderDetailsViewModel.bottomSheetModel.value ?: return
        orderDetailsBottomSheet?.bindModel(model)
    }

    open fun updateBottomSheetData(data: OrderDetailsBottomSheetModel) {
        orderDetailsBottomSheet?.bindModel(data)
    }

    /**
     * Once the sheet has appeared and collapsed (OrderSheetCallback), its slides and states drive the
     * screen (OrderDetailsSheetCallback) and it follows the order's details model.
     */
    fun setupBottomSheetRx() {
        val sheet = orderDetailsBottomSheet ?: return
        val behavior = bottomSheetBehavior ?: return
        behavior.addCallback(OrderDetailsSheetCallback(this, behavior, sheet))
        viewModel.orderDetailsViewModel.bottomSheetModel.observe(viewLifecycleOwner) { updateBottomSheetData(it) }
    }

    /**
     * The sheet's collapsed height: its part above the price block plus the model's reveal offset.
     */
    fun calculateSectionHeight(bottomRevealOffsetDp: Int, sheet: OrderDetailsBottomSheetView): Int {
        val sheetRect = Rect()
        sheet.getGlobalVisibleRect(sheetRect)
        val offset = (bottomRevealOffsetDp * resources.displayMetrics.density).roundToInt()
        return (sheet.getPriceGlobalTopPosition() - sheetRect.top + offset).coerceAtLeast(0)
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        DialogHelper.showDialogOnly(dialog, activity, childFragmentManager, tag)
    }

    fun dismissDialogByTag(tag: String) {
        val activity = activity ?: return
        DialogHelper.dismissDialogsByTag(activity, childFragmentManager, tag)
    }

    /** The help sheet, shown as a child under HELP_DIALOG_TAG (OrderStatusObserver 5), while it is open. */
    fun findHelpDialog(): HelpDialog? = childFragmentManager.findFragmentByTag(HELP_DIALOG_TAG) as? HelpDialog

    fun dismissHelpDialog() = dismissDialogByTag(HELP_DIALOG_TAG)

    override fun onDialogCancelled(fragment: ActiveOrderDialog) = Unit

    /** The help sheet's cancel button starts the order's reject: the driver is asked to confirm. */
    override fun onCancelOrderClicked() = viewModel.rejectOrderHandler.rejectOrder()

    override fun onDialogCreated(fragment: ActiveOrderDialog) = Unit

    /** The help sheet (this screen's child) was swiped away: its state is cleared, which closes it. */
    override fun onHelpDismissed() {
        viewModel.screenEventLiveData.value = null
    }

    /** The help sheet's next-client button is the next step of the screens that have one. */
    override fun onNextClientClicked() {
        (this as? ExtendedHelpDialogListener)?.onNextStepClicked()
    }

    /** The reason chosen in the reject reasons sheet cancels the order with it (RejectOrderHandler). */
    override fun onRejectReasonSelected(rejectReason: app.order3.OrderRejectReason) =
        viewModel.rejectOrderHandler.cancelRejection(rejectReason)

    /** The sheet closed without a reason: the order stays. */
    override fun onRejectCancelled() = Unit

    companion object {
        /** Read only as an unused local by LoggingErrorConsumer and ErrorLogConsumer. */
        const val DEFAULT_FLAGS = 0

        /** Read only as an unused local by SwitchObserver 3. */
        const val DEFAULT_STATE = 0

        /** Read only as an unused local by DispatchFunction 10. */
        const val STABLE = 0

        /** Read only as an unused local by app.tasks.DispatchRunnable 14. */
        const val screenId = 0

        const val HELP_DIALOG_TAG = "9614af74-01a3-4c6f-a76c-e4afaae2f493"

        /**
         * The location permission's state (OrderDialogObserver 9): without it the screen shows the
         * location rationale sheet, as BackgroundLocationRationale does.
         */
        @JvmStatic
        fun handlePermissionsState(fragment: ActiveOrderFragment, state: permissions.PermissionsState) {
            if (state.granted) return
            app.permission.flow.LocationPermissionRationaleSheet()
                .getOrShowDialogDefault(fragment.activity, fragment.parentFragmentManager, fragment.id, RATIONALE_TAG)
        }

        private const val RATIONALE_TAG = "LOCATION_RATIONALE_DIALOG_TAG"

        /** Zooms the map to the points (OrderDialogObserver's default type), as the main map shows its route points. */
        @JvmStatic
        fun zoomToPoints(fragment: ActiveOrderFragment, points: List<app.geo.GeoPoint2>) {
            fragment.mapView?.showOverlays(points)
        }
    }
}
