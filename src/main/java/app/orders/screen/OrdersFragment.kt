/*
 * Hosts the orders screen as a pager page and builds its order lists as child fragments: a
 * free-orders container, a hot-orders container only when quavaTecEnabled is on, an
 * assigned-orders list and a selected-filters panel. onAttach pulls features and viewModelFactory
 * from the application component, onCreateView stores the binding, onViewCreated wires the header
 * pager, and onActivityCreated adds children and observers. The shared OrderStateViewModel holds
 * the current list mode, which decides where floating-button calls go and is saved to and restored
 * from the instance bundle. Refresh requests from the parent are passed to the children, which are
 * looked up by container id.
 */
package app.orders.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.base.fragment.BasePageFragment
import app.base.fragment.PageSelectionFragment
import app.binding.OrdersFragmentBinding
import app.di11.DriverAppComponent
import app.features4.FeatureFlags
import app.insets.ScreenObserver
import app.list.AssignedOrdersFragment
import app.list.OrdersConsumer2
import app.livedata.observeData
import app.orders3.OrdersMode
import app.orders3.OrdersView
import app.orders.ui.OrdersContainerFragment
import app.stats.OrdersStats
import app.ui.pager.PageIndicatorListener
import dimens.Dimens as ScreenUtils
import emptystate.EmptyPageAdapter
import map.widget.ClickRouter
import ru.zennomex.driver.App
import ru.zennomex.driver.R
import ru.zennomex.driver.api.v1.entity.offer.Order
import ru.zennomex.driver.screen.order.filter.selected.SelectedOrdersFiltersFragment
import ru.zennomex.driver.wilhelm.design.system.buttons.ExpandableButtonView
import ru.zennomex.driver.wilhelm.design.system.component.ButtonPageIndicator
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView

class OrdersFragment : PageSelectionFragment(), OrdersConsumer2, OrdersView {

    /**
     * Scoped to this fragment and created on first read, which needs viewModelFactory; that field
     * is set in onAttach, before any view callback reads the view model.
     */
    val viewModel: OrderStateViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(OrderStateViewModel::class.java)
    }

    /**
     * Created once per fragment instance, so it outlives a destroyed view and may still sit in the
     * old header when onViewCreated runs again.
     */
    val indicatorView by lazy {
        ButtonPageIndicator(requireContext())
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Non-null only from onCreateView to onDestroyView, so every use goes through a safe call.
     */
    var binding: OrdersFragmentBinding? = null

    var headerView: ScreenHeaderView? = null

    var filterButton: ExpandableButtonView? = null

    lateinit var features: FeatureFlags

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // After recreation the fragment manager restores the child by itself, so it is added only
        // when none is found; otherwise a second copy would stack in the container.
        if (childFragmentManager.findFragmentById(R.id.free_orders_container) == null) {
            val redesign = isRedesigned()
            val fragment = OrdersContainerFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("REDESIGN_ARG", redesign)
                    putSerializable("ORDERS_TYPE_ARG", OrdersMode.PLAIN_ORDERS)
                }
            }
            childFragmentManager.beginTransaction()
                .add(R.id.free_orders_container, fragment)
                .commit()
        }

        // The hot container gets a child only while the flag is on; with the flag off it stays
        // empty and the hot lookups below find nothing.
        if (features.quavaTecEnabled.value) {
            if (childFragmentManager.findFragmentById(R.id.hot_orders_container) == null) {
                val redesign = isRedesigned()
                val fragment = OrdersContainerFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("REDESIGN_ARG", redesign)
                        putSerializable("ORDERS_TYPE_ARG", OrdersMode.HOT_ORDERS)
                    }
                }
                childFragmentManager.beginTransaction()
                    .add(R.id.hot_orders_container, fragment)
                    .commit()
            }
        }

        // ordersAdapter and eventListener are fields on the child instance and are not restored
        // with it, and onDestroyView clears ordersAdapter, so a found child is wired again here.
        val assignedOrdersFragment =
            childFragmentManager.findFragmentById(R.id.accepted_orders_container)

        if (assignedOrdersFragment != null) {
            if (assignedOrdersFragment is AssignedOrdersFragment) {
                assignedOrdersFragment.ordersAdapter = this
                assignedOrdersFragment.eventListener = this
            }
        } else {
            val fragment = AssignedOrdersFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("ARG_IS_SHOW_TOOLBAR", false)
                putBoolean("ARG_REDESIGN", true)
            }
            fragment.ordersAdapter = this
            fragment.eventListener = this
            childFragmentManager.beginTransaction()
                .add(R.id.accepted_orders_container, fragment)
                .commit()
        }

        if (childFragmentManager.findFragmentById(R.id.selectedOrdersFiltersContainer) == null) {
            val fragment = SelectedOrdersFiltersFragment()
            // commit() throws once the state has been saved, so the panel is left out in that case
            // and is added on a later pass.
            if (!isStateSaved) {
                childFragmentManager.beginTransaction()
                    .add(R.id.selectedOrdersFiltersContainer, fragment)
                    .commit()
            }
        }

        // Pairs with onSaveInstanceState under the same key; a missing value or one of another
        // type gives null.
        if (savedInstanceState != null) {
            // restore data
            viewModel.stateData.value = savedInstanceState.get("BUNDLE_ORDERS_MODE") as? DriverOrderState
        }

        // Data binding needs a lifecycle owner to observe the view model's LiveData in the layout.
        binding?.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
        }

        viewModel.state.observe(viewLifecycleOwner, ScreenObserver(this))
        viewModel.count.observeData(viewLifecycleOwner, AssignedCountTextUpdater(this))

        // In the redesign the filter count view is hidden at first; TabBadgeUpdater is handed the
        // view so it can update it from pendingData.
        if (isRedesigned()) {
            val selectedOrdersFiltersContainer = binding?.root
                ?.findViewById<TextView>(R.id.filterOrdersCountView)
            filterButton?.apply {
                endImage = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_orders_filter_outline
                )
            }
            selectedOrdersFiltersContainer?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.orders_filters_count_bg)
            selectedOrdersFiltersContainer?.visibility = View.GONE
            viewModel.pendingData.observeData(
                viewLifecycleOwner,
                TabBadgeUpdater(selectedOrdersFiltersContainer, this)
            )
        }
    }

    /**
     * Dependencies are set before super.onAttach so they exist for any later callback; the casts
     * throw ClassCastException if the application or component has another type.
     */
    public override fun onAttach(context: Context) {
        val mainApplication = context.applicationContext as App
        val injector = mainApplication.appComponent as DriverAppComponent
        features = injector.parentComponent.featureFlags()
        viewModelFactory = injector.viewModelStoreProvider.get()
        super.onAttach(context)
    }

    /**
     * attachToParent is false because the fragment manager attaches the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        OrdersFragmentBinding.inflate(inflater, container, false)
            .apply { binding = this }
            .root

    /**
     * View references are dropped with the view; the assigned list loses ordersAdapter so it no
     * longer calls showOrders here, while eventListener stays set.
     */
    override fun onDestroyView() {
        headerView = null
        filterButton = null
        binding = null
        val assignedOrdersFragment =
            childFragmentManager.findFragmentById(R.id.accepted_orders_container)
        if (assignedOrdersFragment is AssignedOrdersFragment) {
            assignedOrdersFragment.ordersAdapter = null
        }
        super.onDestroyView()
    }

    /**
     * The free list decides only in FREE state and only if it is a BasePageFragment; otherwise, or
     * when the child is absent, the base answer is used.
     */
    override fun isShowFloatingActionButton(): Boolean =
        if (isAdded && isFreeMode) {
            (getFreeOrdersFragment() as? BasePageFragment)?.isShowFloatingActionButton()
                ?: super.isShowFloatingActionButton()
        } else {
            super.isShowFloatingActionButton()
        }

    /**
     * Unit is not null, so the Elvis branch runs only when the free child is missing or of another
     * type.
     */
    override fun onFloatingActionButtonClick() {
        if (isAdded && isFreeMode) {
            (getFreeOrdersFragment() as? BasePageFragment)?.onFloatingActionButtonClick()
                ?: super.onFloatingActionButtonClick()
        } else {
            super.onFloatingActionButtonClick()
        }
    }

    /**
     * In the redesign the header follows isSelected only under DO_NOTHING scrolling, and the
     * filter button changes only in FREE state: collapsed hides text when autoAnimate is on,
     * expanded shows it when autoAnimate is off. The old layout uses INVISIBLE, so the filters
     * keep their space.
     */
    override fun onFilterStateChanged(isHidden: Boolean, isCollapsed: Boolean, isSelected: Boolean) {
        if (isRedesigned()) {
            if (headerView?.currentScrollBehavior == ScreenHeaderView.ScrollBehavior.DO_NOTHING) {
                headerView?.isSelected = isSelected
            }

            if (viewModel.state.value == DriverOrderState.FREE) {
                filterButton?.apply {
                    if (isCollapsed) {
                        if (autoAnimate) {
                            hideText()
                        }
                    } else {
                        if (!autoAnimate) {
                            showText()
                        }
                    }
                }
            }
        } else {
            binding?.filtersView?.apply {
                visibility = if (isHidden) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    /**
     * Called by the assigned list through ordersAdapter; for three orders both the global stat and
     * countData become 3.
     */
    override fun showOrders(orders: List<Order>) {
        val size = orders.size
        OrdersStats.assignedOrdersCount = size
        viewModel.countData.value = size
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Enums are Serializable, so the mode goes into the bundle as is and comes back in
        // onActivityCreated.
        outState.putSerializable("BUNDLE_ORDERS_MODE", viewModel.stateData.value)
    }

    override fun onStart() {
        super.onStart()
        // Setting LiveData to its own value still dispatches it, so every active observer gets the
        // current mode again on each start.
        viewModel.stateData.let {
            it.value = it.value
        }
    }

    /**
     * Children are refreshed before super.onStop, while this fragment is still started.
     */
    override fun onStop() {
        refreshFreeOrders()
        refreshQuavaTec()
        refreshAcceptedOrders()
        super.onStop()
    }

    fun refreshAcceptedOrders() {
        val assignedOrdersFragment = childFragmentManager.findFragmentById(R.id.accepted_orders_container)
        if (assignedOrdersFragment != null && assignedOrdersFragment is AssignedOrdersFragment) {
            assignedOrdersFragment.notifyOrdersState()
        }
    }

    // The page callbacks go on to the nested order lists, as OrdersContainerFragment hands them to
    // its child; a refresh of this page refreshes all its lists.
    override fun onPageEntered() = nestedPages().forEach { it.onPageEntered() }

    override fun onPageLeft() = nestedPages().forEach { it.onPageLeft() }

    override fun onPageReset() = nestedPages().forEach { it.onPageReset() }

    override fun onPageRefresh() = refreshAllPages()

    /**
     * childFragmentManager throws when the fragment is not attached, so each refresh entry point
     * checks isAdded first. Despite its name, refreshHotAndAccepted also refreshes the free list.
     */
    override fun refreshAllPages() {
        if (isAdded) {
            refreshHotAndAccepted()
        }
    }

    override fun refreshQuavaTecPage() {
        if (isAdded) {
            refreshQuavaTec()
        }
    }

    /**
     * Maps to refreshFreeHotAccepted, which asks the free child for refreshFreeAndHot and then
     * refreshes hot and accepted.
     */
    override fun refreshFreeAndHot() {
        if (isAdded) {
            refreshFreeHotAccepted()
        }
    }

    override fun refreshFreeOrdersPage() {
        if (isAdded) {
            refreshFreeOrders()
        }
    }

    override fun onOrderClick(orderListMode: DriverOrderState, isHighlighted: Boolean) {
        viewModel.state.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        filterButton = binding?.root?.findViewById(R.id.filterOrdersButton)
        filterButton?.hideText(false)

        // A HOT_ORDERS start falls back to the accepted list when the flag is off; without the
        // argument the mode is left unchanged.
        when (arguments?.getSerializable("start_screen_arg") as? StartScreen) {
            StartScreen.FREE_ORDERS -> viewModel.switchToFree()
            StartScreen.HOT_ORDERS -> {
                if (features.quavaTecEnabled.value) {
                    viewModel.switchToHot()
                } else {
                    viewModel.switchToAccepted()
                }
            }
            StartScreen.ASSIGN_ORDERS -> viewModel.switchToAccepted()
            else -> {
            }
        }

        // The indicator goes into the header, and the view pager with the indicator replaces the
        // text start screen.
        if (isRedesigned()) {
            headerView = view.findViewById(R.id.screenHeaderView)
            headerView?.apply {
                setTitleText(getString(R.string.orders))
                titleLayout.isVisible = true
                setArrowBackVisibility(View.GONE)
                (indicatorView.parent as? ViewGroup)?.removeView(indicatorView)
                headerContent.addView(indicatorView)
                scrollBehavior = ScreenHeaderView.ScrollBehavior.TOGGLE_TITLE
            }

            val startScreen = arguments?.getSerializable("start_screen_arg") as? StartScreen

            // Height and margins are in pixels, derived once in the companion from 52 dp and 12
            // dp; the cast assumes margin layout params.
            indicatorView.layoutParams.height = HEADER_HEIGHT
            (indicatorView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(PAGE_MARGIN, PAGE_MARGIN, PAGE_MARGIN, PAGE_MARGIN)
            }

            binding?.tvStartScreen?.visibility = View.GONE

            val titles: Array<String>
            val defaultPageNumber: Int
            val onPageSelected: (Int) -> Unit

            // Three pages whose positions match Pages; for example ASSIGN_ORDERS opens position 2.
            if (features.quavaTecEnabled.value) {
                titles = arrayOf(
                    getString(Pages.FREE_ORDERS.title),
                    getString(Pages.HOT_ORDERS.title),
                    getString(Pages.ACCEPTED_ORDERS.title)
                )
                defaultPageNumber = when (startScreen) {
                    StartScreen.HOT_ORDERS -> Pages.HOT_ORDERS.position
                    StartScreen.ASSIGN_ORDERS -> Pages.ACCEPTED_ORDERS.position
                    StartScreen.FREE_ORDERS, null -> Pages.FREE_ORDERS.position
                }
                // The else branch covers position 2 and any other value, so every unknown position
                // opens the accepted list.
                onPageSelected = { position ->
                    when (position) {
                        Pages.FREE_ORDERS.position -> viewModel.switchToFree()
                        Pages.HOT_ORDERS.position -> viewModel.switchToHot()
                        else -> {
                            with(viewModel) {
                                analytics.trackEvent("Assigned Orders - Open Click")
                                switchToAccepted()
                            }
                        }
                    }
                }
            } else {
                // Only two pages, so indices 0 and 1 are used instead of Pages positions, where
                // accepted is 2. HOT_ORDERS and ASSIGN_ORDERS both open page 1, which matches the
                // fallback to switchToAccepted above.
                titles = arrayOf(
                    getString(Pages.FREE_ORDERS.title),
                    getString(Pages.ACCEPTED_ORDERS.title)
                )
                defaultPageNumber = when (startScreen) {
                    StartScreen.FREE_ORDERS,
                    null -> 0
                    StartScreen.HOT_ORDERS,
                    StartScreen.ASSIGN_ORDERS -> 1
                }
                onPageSelected = { position ->
                    if (position == 0) {
                        viewModel.switchToFree()
                    } else {
                        viewModel.run {
                            analytics.trackEvent("Assigned Orders - Open Click")
                            switchToAccepted()
                        }
                    }
                }
            }

            indicatorView.run {
                setPageTitles(titles, defaultPageNumber, false)
            }

            // The pager has one page per title; a pager scroll updates the indicator through
            // PageIndicatorListener, and an indicator tap switches the mode and then scrolls the
            // pager smoothly.
            view.findViewById<ViewPager2>(R.id.viewPager).apply {
                this.adapter = EmptyPageAdapter(titles.size)
                registerOnPageChangeCallback(PageIndicatorListener(indicatorView))
                indicatorView.onPageSelectedListener = { position ->
                    onPageSelected(position)
                    setCurrentItem(position, true)
                }
            }
            // Posted so that the jump runs after layout; the view is read again because it may be
            // gone by then, and then nothing happens. The jump is not animated.
            view.post {
                this.view?.findViewById<ViewPager2>(R.id.viewPager)?.setCurrentItem(defaultPageNumber, false)
            }

            binding?.selectedOrdersFiltersContainer?.visibility = View.VISIBLE

            filterButton?.setOnClickListener(ClickRouter(this))
        } else {
            binding?.selectedOrdersFiltersContainer?.visibility = View.GONE
            binding?.toolbarView?.isEnabled = false
        }
    }

    /**
     * Free first, then the hot child through refreshAllPages, then the accepted list; a child that
     * is missing or of another type is skipped.
     */
    fun refreshHotAndAccepted() {
        refreshFreeOrders()
        val quavaTecFragment = childFragmentManager.findFragmentById(R.id.hot_orders_container)
        if (quavaTecFragment != null && quavaTecFragment is PageSelectionFragment) {
            quavaTecFragment.refreshAllPages()
        }
        refreshAcceptedOrders()
    }

    fun refreshFreeHotAccepted() {
        (getFreeOrdersFragment() as? PageSelectionFragment)?.refreshFreeAndHot()
        refreshQuavaTec()
        refreshAcceptedOrders()
    }

    /**
     * Only the hot container is asked, with its quava-tec refresh rather than a full refresh.
     */
    fun refreshQuavaTec() {
        val quavaTecFragment = childFragmentManager.findFragmentById(R.id.hot_orders_container)
        if (quavaTecFragment != null && quavaTecFragment is PageSelectionFragment) {
            quavaTecFragment.refreshQuavaTecPage()
        }
    }

    fun refreshFreeOrders() {
        (getFreeOrdersFragment() as? PageSelectionFragment)?.refreshFreeOrdersPage()
    }

    fun getFreeOrdersFragment(): Fragment? =
        childFragmentManager.findFragmentById(R.id.free_orders_container)

    /**
     * A missing argument counts as false; the same key is passed on to each
     * OrdersContainerFragment child.
     */
    fun isRedesigned(): Boolean = arguments?.getBoolean("REDESIGN_ARG", false) ?: false

    /**
     * Also false while the state is still null, before any switch or restore.
     */
    val isFreeMode: Boolean
        get() = DriverOrderState.FREE == viewModel.state.value

    companion object {
        val TAG: String = OrdersFragment::class.java.simpleName
        /**
         * Converted once when the companion is loaded, so a later density change does not update
         * these pixel values.
         */
        private val PAGE_MARGIN = ScreenUtils.dpToPx(12)
        private val HEADER_HEIGHT = ScreenUtils.dpToPx(52)

        /**
         * The start screen is stored as a Serializable and read back by onViewCreated with a cast
         * that gives null for any other value.
         */
        fun newInstance(redesign: Boolean, startScreen: StartScreen) = OrdersFragment().apply {
            arguments = bundleOf(
                "REDESIGN_ARG" to redesign,
                "start_screen_arg" to startScreen
            )
        }

        enum class StartScreen {
            FREE_ORDERS,
            HOT_ORDERS,
            ASSIGN_ORDERS
        }

        /**
         * position is the pager index in the three-page layout; the two-page layout uses its own
         * indices.
         */
        enum class Pages(val position: Int, @StringRes val title: Int) {
            FREE_ORDERS(0, R.string.orders_tab_free),
            HOT_ORDERS(1, R.string.orders_tab_hot),
            ACCEPTED_ORDERS(2, R.string.wilhelm_orders_tab_assigned)
        }
    }
}
