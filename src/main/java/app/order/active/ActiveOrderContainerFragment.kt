/*
 * Hosts the active-order flow and routes incoming order data into child fragments. In onAttach it
 * pulls its collaborators from the DI component. In onViewCreated it subscribes small action
 * objects to the view model's LiveData streams and, on first creation only, starts loading the
 * order: from the argument id when one is present, otherwise through the active-order use case
 * with backoff retry. Order data opens either the active order screen or the order finish screen
 * inside activeOrdersContainer. Every exit path, whether back press, a shown message or a finished
 * order, ends in closeOrder. onStart and onStop bracket screen visibility, keyed by the view
 * model's hash code.
 */
package app.order.active

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.activeorder.ActiveOrderRouter
import app.activeorder.Dismissible
import app.activeorder.Listener
import app.activeorder.OrderFlowRouter
import app.activeorder.OrderListener
import app.camera2.DispatchingObserver
import app.common3.ScreenType
import app.delivery.ui.MapEvent
import app.di.resolveComponent
import app.features4.FeatureFlags
import app.insets.ErrorVisualizer
import app.insets.ScreenObserver
import app.listeners.CombinedListener
import app.livedata.observeEvent
import app.navigation.contract.NavigatorLauncher
import app.order4.PaidWaitTimeInfo
import app.retry.createBackoffRetry
import app.rx.helpers.withLoadingCallback as singleWithCallback
import activeorder.di.DaggerActiveOrderComponent
import activeorder.ui.ActiveOrderViewModel
import activeorder.ui.ErrorConsumer
import activeorder.ui.LoadingStateSetter
import activeorder.ui.OrderStatusConsumer
import analytics.event.OrderStatusEvent
import analytics4.Tracker
import diagnostics2.SwitchObserver
import app.errorlog.ThrowableLogConsumer
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.ProgressViewLayout
import timber.log.Timber
import app.util.compat.MultiTypeHolder as HolderDelegate
import java.util.Objects

class ActiveOrderContainerFragment : Fragment(R.layout.fragment_active_order_container),
    ErrorVisualizer,
    OrderListener,
    ActionCallback,
    Listener,
    ActiveOrderActions {

    /**
     * These lateinit fields are set only in onAttach, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var setOrderFinishedUseCase: HolderDelegate
    internal lateinit var featureMediator: CombinedListener
    internal lateinit var toOrderRouter: Dismissible
    internal lateinit var analytics: Tracker
    override lateinit var fromRouter: NavigatorLauncher
    internal lateinit var toOrderFinishScreenRouter: OrderFlowRouter
    internal lateinit var toActiveOrderRouter: ActiveOrderRouter
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    override lateinit var features: FeatureFlags

    /**
     * Holds a view only between onViewCreated and onDestroyView and is null at other times.
     */
    internal var progressLayout: ProgressViewLayout? = null

    /**
     * Built on first access from this fragment's viewModelStore, so it survives view recreation.
     * It reads viewModelFactory, so nothing may touch it before onAttach has assigned that field.
     */
    private val viewModel: ActiveOrderViewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(ActiveOrderViewModel::class.java)
    }

    /**
     * Logs the close and sends MapReset through the feature mediator. The back button,
     * onOrderFinished2 and through it ShowMessageAction all end here.
     */
    override fun closeOrder() {
        viewModel.analytics.logEvent("Order - Close")
        featureMediator.onResult(MapEvent.MapReset)
    }

    override fun onOrderSelected(orderId: String) {
        viewModel.run {
            // Disposing the previous subscription first means only the latest order's payment-data
            // request can still deliver results.
            newMessagesDisposable?.dispose()
            val disposable = getOrderPaymentDataUseCase.execute(orderId)
                    .z(schedulerProvider.io())
                    .r(schedulerProvider.main())
                    .singleWithCallback(LoadingStateSetter(setActiveOrderLoadingState))
                    .x(OrderStatusConsumer(this, 1), ErrorConsumer(this, 2))
            // The same disposable is registered with the view model for bulk cleanup and also kept
            // in newMessagesDisposable, so the next selection can cancel just this one.
            addDisposable(disposable)
            newMessagesDisposable = disposable
        }
    }

    /**
     * True while the order finish screen is present in this fragment's child fragment manager.
     */
    override fun isWaitingForOrder() = toOrderFinishScreenRouter.isShown(childFragmentManager)

    override fun onAttach(context: Context) {
        (context.resolveComponent() as DaggerActiveOrderComponent).run {
            // requireNonNull turns a null dependency into an immediate NullPointerException with
            // this message, instead of a failure later on first use.
            fromRouter = Objects.requireNonNull(
                activeOrderDependencies.fromRouter(),
                "Cannot return null from a non-@Nullable component method"
            )
            setOrderFinishedUseCase = HolderDelegate(
                Objects.requireNonNull(
                    activeOrderDependencies.tripRepository,
                    "Cannot return null from a non-@Nullable component method"
                )
            )
            featureMediator = Objects.requireNonNull(
                featureDependencies.featureMediator(),
                "Cannot return null from a non-@Nullable component method"
            )
            toOrderRouter = Objects.requireNonNull(
                activeOrderDependencies.toOrderRouter(),
                "Cannot return null from a non-@Nullable component method"
            )
            this@ActiveOrderContainerFragment.analytics = Objects.requireNonNull(
                activeOrderDependencies.analytics(),
                "Cannot return null from a non-@Nullable component method"
            )
            features = Objects.requireNonNull(
                activeOrderDependencies.features(),
                "Cannot return null from a non-@Nullable component method"
            )
            toOrderFinishScreenRouter = Objects.requireNonNull(
                activeOrderDependencies.toOrderFinishScreenRouter(),
                "Cannot return null from a non-@Nullable component method"
            )
            toActiveOrderRouter = Objects.requireNonNull(
                activeOrderDependencies.toActiveOrderRouter(),
                "Cannot return null from a non-@Nullable component method"
            )
            // Dependencies are assigned before super.onAttach, so they are already in place once
            // the base attach has run.
            viewModelFactory = viewModelFactoryProvider.get()
        }
        super.onAttach(context)
    }

    override fun onDestroyView() {
        // Dropping the reference lets the destroyed view be collected; onViewCreated sets it again
        // for the next view.
        progressLayout = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        viewModel.run {
            // A blank orderId skips the visibility call, but onStop still reports finished
            // unconditionally.
            if (!orderId.isBlank()) {
                // Inside run, hashCode() is the view model's, which matches the key onStop passes.
                setActiveOrderScreenVisibleUseCase.execute(hashCode(), orderId)
            }
        }
    }

    override fun onStop() {
        // This uses the same view-model hash as onStart, so the start and finish calls pair up
        // across repeated start and stop cycles.
        viewModel.setActiveOrderScreenFinishedUseCase.execute(viewModel.hashCode())
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressLayout = view.findViewById(R.id.progressLayout)
        viewModel.run {
            // All observers are bound to viewLifecycleOwner, so they detach when the view is
            // destroyed and are registered fresh with each new view.
            messageRes.observeEvent(viewLifecycleOwner, ShowMessageAction(this@ActiveOrderContainerFragment))
            dismissSignal.observe(viewLifecycleOwner, DispatchingObserver(this@ActiveOrderContainerFragment))
            errorMessages.observe(viewLifecycleOwner, ScreenObserver(this@ActiveOrderContainerFragment))
            networkErrors.observeEvent(viewLifecycleOwner, ShowNetworkErrorAction(this@ActiveOrderContainerFragment))
            orderLiveData.observeEvent(viewLifecycleOwner, ShowActiveOrderAction(this@ActiveOrderContainerFragment))
            closeSignal.observe(viewLifecycleOwner, SwitchObserver(this, this@ActiveOrderContainerFragment))
            taximeterLiveData.observeEvent(viewLifecycleOwner, ShowOrderFinishAction(this@ActiveOrderContainerFragment))
            loadingState.observeEvent(viewLifecycleOwner, ProgressVisibilityAction(this@ActiveOrderContainerFragment))
        }

        // This is read outside the first-creation check because the analytics event at the end of
        // the method needs it too; it may be null.
        val orderId = arguments?.getString("94859ee2-d10f-407b-a909-abe0a9ed249f")

        // Loading runs only on first creation; after recreation the retained view model already
        // holds the order state.
        if (savedInstanceState == null) {
            val args = arguments
            viewModel.run {
                val waitTimeDetails = args?.getParcelable<PaidWaitTimeInfo>("b9a1b73b-de8b-47ca-b661-1a06674581b1")
                // A missing arguments bundle leaves both flags false.
                val isFromMap = args?.getBoolean("ac21759f-69c9-47c5-b3bc-73c3d33a012e") ?: false
                val rejectOrder = args?.getBoolean("29fe6aad-7b63-4ab8-9e25-907530c52e47") ?: false
                if (orderId.isNullOrBlank()) {
                    // No order id was passed: report it and load the order through lastOrderUseCase with retries
                    Timber.e(NullPointerException("orderId is null"))
                    // Any earlier blocking load is cancelled before a new one is started.
                    blockingDataDisposable?.dispose()
                    val disposable = yj.i_2(
                        yj.k_2(
                            getActiveOrderDataSingleUseCase.getActiveOrderSingle()
                                .subscribeOn(schedulerProvider.io())
                                .observeOn(schedulerProvider.main()),
                            OrderStatusConsumer(this, 0)
                        ),
                        ThrowableLogConsumer.genericErrorHandler
                    ).v(createBackoffRetry()).w()
                    addDisposable(disposable)
                    blockingDataDisposable = disposable
                } else {
                    // orderId is known here to be non-null and non-blank.
                    loadOrder(orderId, waitTimeDetails, isFromMap, rejectOrder)
                }
            }
        }

        analytics.logScreen(ScreenType.ORDER)

        // The callback is enabled from the start and tied to the view lifecycle, so while the view
        // exists, back press closes the order instead of popping the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeOrder()
            }
        })

        // Sent even when orderId is null.
        analytics.dispatchEvent(OrderStatusEvent(orderId, 6))
    }

    /**
     * Returns the host activity, which is null while the fragment is not attached.
     */
    override fun getContext() = activity

    override fun onReady() {
        viewModel.run {
            analytics.logEvent("Order - Payment - Continue Ride")
            taximeterLiveData.k(null)
        }
    }

    override fun onOrderFinished2() {
        // The holder wrapping the trip repository is stopped before the order is closed.
        setOrderFinishedUseCase.stop2()
        closeOrder()
    }

    override fun onAction() {
        // Gives the ActionCallback entry the same behaviour as the finished-order path.
        onOrderFinished2()
    }

    companion object {
        /** Read only as an unused local by SwitchObserver 2. */
        const val DEFAULT_FLAG = 0
    }
}
