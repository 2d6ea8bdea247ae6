/*
 * Shows one page of an orders list inside a pager and keeps it in step with OrdersListViewModel.
 * Page enter and refresh start the view model's update, while leave and reset stop it, with the
 * view model's refreshPending flag as the guard. onAttach takes the factory and mediator from the
 * app component and adopts a parent fragment that implements OrdersView or OrderListCallback.
 * onViewCreated binds the views and observes LiveData through viewLifecycleOwner, and
 * onDestroyView and onDetach release them. Order clicks and the mark-all confirmation both edit a
 * copy of ordersLiveData's list and post it back.
 */
package app.orders3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.App
import args.ArgsBuilder
import app.base.fragment.PageSelectionFragment
import app.bottomsheet.ui.DialogHelper
import app.decor.SpacingItemDecoration
import app.di11.DriverAppComponent
import app.listeners.CombinedListener
import livedata.observeNotNull as observeNonNull
import app.logging.AppLogger
import app.map3.MapEventsListener
import app.order.view.MarkAllOrdersAsViewedLayout
import app.order.view.OrderBriefViewModel
import app.order2.OrderDetailFragment
import app.orders.screen.DriverOrderState
import app.orderfilter.OrdersFiltersBottomSheetFragment
import app.sheet2.canScrollDown
import app.sheet2.canScrollUp
import common.callback.Callback
import orders.viewed.dialog.MarkAllOrdersViewedDialog
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.ErrorView

/**
 * Acts as OrdersRetryListener, whose onRetry opens the filters sheet, and as the confirm listener
 * of MarkAllOrdersViewedDialog, which calls onConfirmed.
 */
class OrdersFragment : PageSelectionFragment(), OrdersRetryListener,
        MarkAllOrdersViewedDialog.OnConfirmListener {

    /**
     * Assigned in onAttach before super.onAttach; the lazy viewModel reads it, so touching
     * viewModel before attach throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Replaced with a new instance on every attach; the scroll listener writes each scroll's dy
     * into it.
     */
    lateinit var vacantOrdersListScrollStateLiveData: ScrollStateLiveData

    /**
     * Taken from the component's mediatorApi in onAttach.
     */
    lateinit var dependencies: CombinedListener

    /**
     * Entering and refreshing both call startOrdersUpdate; its refreshPending check keeps a second
     * call from starting the update again.
     */
    override fun onPageEntered() {
        startOrdersUpdate()
    }

    /**
     * Leaving and resetting both stop the update; stopOrdersUpdate acts only while refreshPending
     * is true.
     */
    override fun onPageLeft() {
        stopOrdersUpdate()
    }

    override fun onPageRefresh() {
        startOrdersUpdate()
    }

    override fun onPageReset() {
        stopOrdersUpdate()
    }

    /**
     * These view references are set in onViewCreated and nulled in onDestroyView, so the fragment
     * keeps no views past its view lifecycle.
     */
    private var emptyOrdersLayout: ViewGroup? = null
    private var emptyQuavaTecLayout: ViewGroup? = null
    private var quavaTecRobotDisabledLayout: ViewGroup? = null
    private var quavaTecRobotDisabledTextView: TextView? = null
    private var emptyOrdersWithFilterLayout: ViewGroup? = null
    @JvmField internal var errorView: ErrorView? = null
    @JvmField internal var ordersProgressLayout: ViewGroup? = null
    @JvmField internal var swipeRefreshLayout: SwipeRefreshLayout? = null
    @JvmField internal var ordersRecyclerView: RecyclerView? = null
    /**
     * Both are set only when the parent fragment implements the interface and are cleared in
     * onDetach; the calls on them are null-safe.
     */
    private var orderListEventHandler: OrdersView? = null
    private var addBalanceClickedListener: OrderListCallback? = null

    /**
     * Scoped to this fragment's ViewModelStore, so it lives as long as the fragment and not only
     * its view.
     */
    val viewModel by lazy {
        ViewModelProvider(
                this,
                viewModelFactory
        ).get(OrdersListViewModel::class.java)
    }

    /**
     * Built once on first access, so redesign_arg is read once; the adapter's last argument is the
     * negation of that flag. The same adapter is attached to every new RecyclerView.
     */
    val ordersAdapter by lazy {
        val redesignValue = arguments?.getBoolean("redesign_arg", false) ?: false
        OrdersAdapter(
                object : OrdersAdapter.OrdersAdapterListener {
                    override fun onMarkAllViewed() {
                        // The tag check keeps repeated taps from stacking a second confirmation
                        // dialog.
                        if (childFragmentManager.findFragmentByTag("confirmation_dialog") == null) {
                            val confirmDialog = MarkAllOrdersViewedDialog()
                            DialogHelper.findOrShowDialog(
                                confirmDialog,
                                activity,
                                childFragmentManager,
                                "confirmation_dialog"
                            )
                        }
                    }

                },
                object : Callback<OrderBriefViewModel> {
                    // Works on a mutable copy of the current list and assigns it back, so
                    // observers always get a new list instance.
                    override fun onResult(result: OrderBriefViewModel) {
                        with(viewModel) {
                            analytics.logEvent("Preorders - Order - Click")
                            val ordersList = ordersLiveData.value?.toMutableList()
                            if (!ordersList.isNullOrEmpty()) {
                                val index = ordersList.indexOf(result)
                                // A clicked item that is not in the list reposts the copy
                                // unchanged.
                                if (index == -1) {
                                    ordersLiveData.value = ordersList
                                } else {
                                    // In plain mode the order goes to orderSubject. Otherwise
                                    // markDorraTorViewed's result goes to errorSubject, whose
                                    // observer opens OrderDetailFragment with it.
                                    if (ordersMode == OrdersMode.PLAIN_ORDERS) {
                                        // markOrderViewed also saves the order as viewed.
                                        markOrderViewed(result)
                                        orderSubject.value = result.order
                                    } else {
                                        errorSubject.value = markDorraTorViewed(result)
                                    }
                                    // The "mark all as viewed" item is dropped once nothing is left unviewed
                                    if (!hasUnviewedOrders(ordersList)) {
                                        // If several items matched, the last position found is the
                                        // one removed.
                                        var markAllOrdersPosition: Int? = null
                                        ordersList.forEachIndexed { position, item ->
                                            if (item is MarkAllOrdersAsViewedLayout) {
                                                markAllOrdersPosition = position
                                            }
                                        }
                                        if (markAllOrdersPosition != null) {
                                            ordersList.removeAt(markAllOrdersPosition!!)
                                        }
                                    }
                                    // With the "new orders" filter (forceRefresh) viewed orders leave the list.
                                    if (forceRefresh) {
                                        ordersList.removeAt(index)
                                    }
                                    ordersLiveData.value = ordersList
                                }
                            }
                        }
                    }
                },
                object : OrderListCallback {
                    // Without a parent listener this returns Unit and does nothing.
                    override fun onRefresh() =
                        addBalanceClickedListener?.onRefresh() ?: Unit
                },
                !redesignValue
        )
    }

    override fun onAttach(context: Context) {
        // Casts the application to App and its component to DriverAppComponent, which throws
        // ClassCastException for any other type. The fields are filled before super.onAttach.
        val component = (context.applicationContext as App).appComponent as DriverAppComponent
        viewModelFactory = component.viewModelStoreProvider.get()
        vacantOrdersListScrollStateLiveData = ScrollStateLiveData()
        dependencies = component.mediatorApi
        super.onAttach(context)
        // A null parentFragment fails both is checks, so both listeners stay null.
        if (parentFragment is OrdersView) {
            orderListEventHandler = parentFragment as OrdersView
        }
        if (parentFragment is OrderListCallback) {
            addBalanceClickedListener = parentFragment as OrderListCallback
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_orders, container, false)

    /**
     * The scroll listener is removed and the adapter detached before the RecyclerView reference is
     * dropped. The lazily held adapter then keeps no link to the old view.
     */
    override fun onDestroyView() {
        emptyOrdersLayout = null
        emptyQuavaTecLayout = null
        quavaTecRobotDisabledLayout = null
        quavaTecRobotDisabledTextView = null
        emptyOrdersWithFilterLayout = null
        errorView = null
        ordersProgressLayout = null
        swipeRefreshLayout = null
        ordersRecyclerView?.removeOnScrollListener(scrollListener)
        ordersRecyclerView?.adapter = null
        ordersRecyclerView = null
        super.onDestroyView()
    }

    override fun onDetach() {
        orderListEventHandler = null
        addBalanceClickedListener = null
        super.onDetach()
    }

    /**
     * Scroll events reach the listener only between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        ordersRecyclerView?.addOnScrollListener(scrollListener)
    }

    override fun onStop() {
        super.onStop()
        ordersRecyclerView?.removeOnScrollListener(scrollListener)
    }

    /**
     * Each flag shows or hides exactly one section. The progress layout is always hidden and the
     * swipe spinner always stopped, so a call also ends the loading display. For example, isEmpty
     * true with the rest false leaves only emptyOrdersLayout visible.
     */
    fun updateSectionsVisibility(
        isError: Boolean,
        isEmptyWithFilter: Boolean,
        isEmpty: Boolean,
        isHotEmpty: Boolean,
        isHotRobotDisabled: Boolean
    ) {
        errorView?.visibility = if (isError) View.VISIBLE else View.GONE
        emptyOrdersWithFilterLayout?.visibility = if (isEmptyWithFilter) View.VISIBLE else View.GONE
        emptyOrdersLayout?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        emptyQuavaTecLayout?.visibility = if (isHotEmpty) View.VISIBLE else View.GONE
        quavaTecRobotDisabledLayout?.visibility = if (isHotRobotDisabled) View.VISIBLE else View.GONE
        ordersProgressLayout?.visibility = View.GONE
        swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * Binds the views, wires the click and refresh listeners to this fragment, and then observes
     * the view model with viewLifecycleOwner so every observer ends with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyOrdersWithFilterLayout = view.findViewById(R.id.emptyOrdersWithFilterLayout)
        ordersProgressLayout = view.findViewById(R.id.ordersProgressLayout)
        errorView = view.findViewById(R.id.errorView)
        emptyOrdersLayout = view.findViewById(R.id.emptyOrdersLayout)
        // If the layout or its button is missing, the safe calls skip the listener.
        emptyOrdersLayout?.findViewById<Button>(R.id.emptyOrdersLayoutReloadButton)
            ?.setOnClickListener(ErrorClickListener(this, 0))
        emptyQuavaTecLayout = view.findViewById(R.id.emptyQuavaTecLayout)
        emptyQuavaTecLayout?.findViewById<Button>(R.id.emptyQuavaTecLayoutReloadButton)
            ?.setOnClickListener(RetryClickListener(this, 0))
        quavaTecRobotDisabledLayout = view.findViewById(R.id.quavaTecRobotDisabledLayout)
        quavaTecRobotDisabledTextView = view.findViewById(R.id.quavaTecRobotDisabledTextView)
        swipeRefreshLayout = view.findViewById(R.id.ordersSwipeRefreshLayout)
        swipeRefreshLayout?.setColorSchemeResources(R.color.pull_to_refresh_progress_bar)
        swipeRefreshLayout?.setProgressBackgroundColorSchemeResource(R.color.pull_to_refresh_background)
        swipeRefreshLayout?.setOnRefreshListener(MapEventsListener(this))
        ordersRecyclerView = view.findViewById(R.id.ordersRecyclerView)
        ordersRecyclerView?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = ordersAdapter
            // Quarter-padding spacing in both directions, sized per item through the adapter's
            // spanSizeLookup.
            addItemDecoration(
                    SpacingItemDecoration(
                            resources.getDimension(R.dimen.dim_material_padding_quarter),
                            resources.getDimension(R.dimen.dim_material_padding_quarter),
                            ordersAdapter.spanSizeLookup
                    )
            )
        }
        // OrdersStateObserver is used with index 0 for loadingState and 1 for orderSubject, and
        // OrdersObserver with 0 for ordersLiveData and 1 for refreshSubject.
        viewModel.apply {
            loadingState.observe(
                    viewLifecycleOwner,
                    OrdersStateObserver(this@OrdersFragment, 0)
            )
            ordersLiveData.observe(
                    viewLifecycleOwner,
                    OrdersObserver(this@OrdersFragment, 0)
            )
            orderSubject.observe(
                    viewLifecycleOwner,
                    OrdersStateObserver(this@OrdersFragment, 1)
            )
            // Opens OrderDetailFragment in the activity's content with the value under
            // ARG_HOT_ORDER; the "order_detail" tag passed to showDialogIfAbsent covers repeated
            // values.
            errorSubject.observeNonNull(viewLifecycleOwner) {
                val fragment = OrderDetailFragment()
                fragment.arguments = ArgsBuilder.build("ARG_HOT_ORDER" to it)
                DialogHelper.showDialogIfAbsent(
                    fragment,
                    activity,
                    activity?.supportFragmentManager,
                    android.R.id.content,
                    "order_detail"
                )
            }
            robotErrorLiveData.observeNonNull(viewLifecycleOwner) {
                quavaTecRobotDisabledTextView?.text = it
            }
            refreshSubject.observe(
                    viewLifecycleOwner,
                    OrdersObserver(this@OrdersFragment, 1)
            )
        }
    }

    /**
     * Reports FREE and whether any empty or error section is visible. It reads current visibility,
     * so it reflects the last updateSectionsVisibility call; a null view counts as not visible.
     */
    fun updateBannerState() {
        orderListEventHandler?.onOrderClick(
                DriverOrderState.FREE,
                emptyOrdersWithFilterLayout?.visibility == View.VISIBLE
                        || emptyOrdersLayout?.visibility == View.VISIBLE
                        || emptyQuavaTecLayout?.visibility == View.VISIBLE
                        || quavaTecRobotDisabledLayout?.visibility == View.VISIBLE
                        || errorView?.visibility == View.VISIBLE
        )
    }

    /**
     * Clears refreshPending before the other steps, so repeated calls after the first do nothing
     * until startOrdersUpdate sets it again.
     */
    fun stopOrdersUpdate() {
        with(viewModel) {
            AppLogger.log("onStopOrdersUpdate, startOrdersUpdate: $refreshPending")
            if (refreshPending) {
                refreshPending = false
                compositeDisposable.f()
                notifyNewDorraTor()
            }
        }
    }

    /**
     * Posts dy on every scroll. The cast relies on the LinearLayoutManager set in onViewCreated,
     * and the third flag is true whenever the first visible position is not 0.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            vacantOrdersListScrollStateLiveData.value = dy
            val isSecondOrderInVisibleList = (recyclerView.layoutManager as LinearLayoutManager)
                    .findFirstVisibleItemPosition() != 0
            orderListEventHandler?.onFilterStateChanged(
                    recyclerView.canScrollUp(),
                    recyclerView.canScrollDown(),
                    isSecondOrderInVisibleList
            )
        }
    }

    /**
     * Does nothing unless redesign_arg is true. A missing orders_type_arg falls back to
     * PLAIN_ORDERS; any other serializable type fails the cast.
     */
    fun startOrdersUpdate() {
        if (arguments?.getBoolean("redesign_arg", false) == true) {
            val mode = (arguments?.getSerializable("orders_type_arg")
                    ?: OrdersMode.PLAIN_ORDERS) as OrdersMode
            with(viewModel) {
                ordersMode = mode
                AppLogger.log("onStopOrdersUpdate, startOrdersUpdate: $refreshPending")
                analytics.logEvent("Main Screen - Preorders - Open")
                // While refreshPending is already true, a call only logs and refreshes the banner,
                // so the analytics event fires on every entry.
                if (!refreshPending) {
                    refreshPending = true
                    loading = true
                    // The view model's start for the mode (the first commit's startLocationChecker): plain orders
                    // follow the selected filters and the robot, each change reloading them through onRefresh, which
                    // checks the location permission; hot orders load at once.
                    torsano.callbacks.ChatActionRunnable(mode, this).run()
                }
            }
            // Runs on every call in redesign mode, even when no update was started.
            updateBannerState()
        }
    }

    /**
     * Retry opens the filters bottom sheet rather than reloading; the "order_filter" tag is passed
     * to showDialogIfAbsent.
     */
    override fun onRetry() {
        val fragment = OrdersFiltersBottomSheetFragment()
        DialogHelper.showDialogIfAbsent(
            fragment,
            activity,
            activity?.supportFragmentManager,
            android.R.id.content,
            "order_filter"
        )
    }

    /**
     * Marks each order on a copy of the list as viewed by the current mode and drops the mark-all
     * item. If the list was null, null is posted back.
     */
    override fun onConfirmed() {
        var markAllOrdersPosition: Int? = null
        val ordersList = viewModel.ordersLiveData.value?.toMutableList()
        ordersList?.forEachIndexed { index, item ->
            if (item is OrderBriefViewModel) {
                if (viewModel.ordersMode == OrdersMode.PLAIN_ORDERS) {
                    viewModel.markOrderViewed(item)
                } else {
                    viewModel.markDorraTorViewed(item)
                }
            }
            if (item is MarkAllOrdersAsViewedLayout) {
                markAllOrdersPosition = index
            }
        }
        if (markAllOrdersPosition != null) {
            ordersList?.removeAt(markAllOrdersPosition!!)
        }
        viewModel.ordersLiveData.value = ordersList
    }

    companion object {
        /** Read only as unused locals by the screen's Java listeners and observers. */
        const val DEFAULT_INDEX = 0
        const val DEFAULT_TAB = 0
    }
}
