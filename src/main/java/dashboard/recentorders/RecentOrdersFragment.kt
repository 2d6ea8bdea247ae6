/*
 * Shows the recent-orders list for the filter passed in the fragment arguments. onAttach injects
 * dependencies through component holders on the application context, then gets the view model and
 * reads the filter. onViewCreated builds the adapter, the two decorations and a map from State to
 * view, then observes the view model's state. onStart asks for a fresh load each time, and
 * onDestroyView drops every view reference so nothing outlives the view. Selecting an order is
 * forwarded to the parent fragment.
 */
package dashboard.recentorders

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera2.DispatchingObserver
import app.dashboard.orders.OrderListViewHolderFactory
import app.locale.LocalizedFormatter
import app.dashboard.di2.DashboardDependencies as DashboardApi
import app.dashboard.di2.DashboardDependencies
import app.feature.di.MapDependencies as DashboardApplicationDependencies
import app.feature.di.MapComponentProvider as DashboardDependenciesFactory
import app.feature.di.MapInjector as RecentOrdersComponent
import app.feature.di.MapFeatureFactory as RecentOrdersComponentFactory
import javax.inject.Inject
import logging.Logger
import orders.history2.OrdersHistoryFilter
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import app.driver.model.Order2 as RecentOrder
import ru.zennomex.driver.wilhelm.design.system.component.ErrorView

/**
 * Экран "Последние поездки"
 */
class RecentOrdersFragment : Fragment(R.layout.dashboard_recent_orders_fragment) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever the fragment has
     * no view.
     */
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField internal var adapter: DashboardAdapter? = null
    @JvmField var errorView: ErrorView? = null
    /**
     * Maps each State to the view shown for it; filled in onViewCreated and emptied in
     * onDestroyView.
     */
    @JvmField internal val viewsByState = mutableMapOf<State, View>()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var viewHolderFactory: OrderListViewHolderFactory
    @Inject
    lateinit var localizeDateFormatUseCase: LocalizedFormatter

    /**
     * Created in onAttach only after injection, because its factory is the injected
     * viewModelFactory.
     */
    lateinit var recentOrdersViewModel: RecentOrdersViewModel
    /**
     * Read once from the arguments in onAttach; onStart wraps it in DashboardState.Content for
     * every load.
     */
    lateinit var filter: OrdersHistoryFilter

    /**
     * Injection runs before super.onAttach and before the view model lookup, because
     * viewModelFactory is lateinit and reading it uninjected throws
     * UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        val applicationContext = requireContext().applicationContext
        // Dashboard dependencies are fetched from the application's holder under the DashboardApi
        // class key, then passed with the application dependencies to the factory of the component
        // that injects this fragment.
        val dashboardDependencies: DashboardDependencies =
            (applicationContext.applicationContext as HasComponentDependencies<*>)
                .componentDependenciesHolder()
                .getOrCreate(DashboardApi::class.java, DashboardDependenciesFactory(applicationContext))
        val applicationDependencies =
            (applicationContext.applicationContext as HasComponentDependencies<*>)
                .applicationDependency as DashboardApplicationDependencies
        (applicationContext.applicationContext as HasComponentDependencies<*>)
            .componentDependenciesHolder()
            .getOrCreate(
                RecentOrdersComponent::class.java,
                RecentOrdersComponentFactory(dashboardDependencies, applicationDependencies),
            ).injectMapOverlay(this)

        recentOrdersViewModel = ViewModelProvider(this, viewModelFactory).get(RecentOrdersViewModel::class.java)
        // A missing filter argument fails at once with IllegalStateException, so filter is always
        // set by the time onStart reads it.
        filter = requireArguments()
            .getParcelable<OrdersHistoryFilter>("ARGUMENT_ORDERS_HISTORY_FILTER")
            ?: throw IllegalStateException("missing orders history filter")
        super.onAttach(context)
    }

    override fun onDestroyView() {
        adapter = null
        // recyclerView!! throws if the layout had no recent_orders_list; detaching the adapter
        // lets the list and adapter be released with the view.
        recyclerView!!.adapter = null
        recyclerView = null
        viewsByState.clear()
        errorView = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Every start reloads, so coming back to the screen refreshes the list with the same
        // filter.
        recentOrdersViewModel.loadStatistic(DashboardState.Content(filter))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built first because the separator predicate and StickyHeaderDecoration below both read
        // adapter!!.
        adapter = DashboardAdapter(
            onRecentOrderSelected = ::onRecentOrderSelected,
            holderFactory = viewHolderFactory,
            formatter = localizeDateFormatUseCase,
        )

        recyclerView = view.findViewById<RecyclerView>(R.id.recent_orders_list)?.apply {
            // The listener holds this fragment so it can reach the parent fragment on each scroll.
            val scrollListener = RecentOrdersScrollListener(this@RecentOrdersFragment)
            addOnScrollListener(scrollListener)
        }

        val context = requireContext()
        val divider = ContextCompat.getDrawable(context, R.drawable.dashboard_divider_item)
            ?: throw IllegalArgumentException("drawable not found")
        // The predicate is true only when the next item is a RecentOrderItem and the current one
        // is a RecentOrderItem or PeriodTotalsItem; getOrNull makes the last position false.
        // Example: items [PeriodTotals, Order, Order, PeriodTotals] give true, true, false, false.
        val separatorDecorator = SeparatorDecoration(divider) { position ->
            val items = adapter!!.items
            val currentItem = items.getOrNull(position)
            val nextItem = items.getOrNull(position + 1)
            when {
                currentItem is DashboardAdapter.Item.RecentOrderItem &&
                        nextItem is DashboardAdapter.Item.RecentOrderItem -> true
                currentItem is DashboardAdapter.Item.PeriodTotalsItem &&
                        nextItem is DashboardAdapter.Item.RecentOrderItem -> true
                else -> false
            }
        }
        // The adapter acts as the decoration's Callback for header positions, layouts and binding.
        val headerDecoration = StickyHeaderDecoration(adapter!!)

        recyclerView!!.apply {
            addItemDecoration(separatorDecorator)
            addItemDecoration(headerDecoration)
            layoutManager = LinearLayoutManager(this@RecentOrdersFragment.context)
            this.adapter = this@RecentOrdersFragment.adapter
        }

        viewsByState[State.Success] = view.findViewById(R.id.list)
        viewsByState[State.Loading] = view.findViewById(R.id.progressView)
        viewsByState[State.EmptyOrdersList] = view.findViewById(R.id.emptyOrdersListView)
        viewsByState[State.Error] = view.findViewById(R.id.errorView)
        // Looked up with the same R.id.errorView as the Error entry of viewsByState.
        errorView = view.findViewById(R.id.errorView)

        // DispatchingObserver kind 12 shows the view of the state and fills the list from the content.
        recentOrdersViewModel.state.f(viewLifecycleOwner, DispatchingObserver(this))
    }

    /**
     * Passes the order's fields to the parent fragment when it implements DashboardActions;
     * otherwise only a log line is written and nothing opens.
     */
    private fun onRecentOrderSelected(order: RecentOrder) {
        (parentFragment as? DashboardActions)
            ?.showOrderDetails(
                orderId = order.orderId,
                paymentType = order.paymentType,
                amount = order.amount,
                createdAt = order.createdAt,
                surcharge = order.surcharge,
            )
            ?: Logger.instance.log("Родительский фрагмент не наследует интерфейс для\n" +
                "                 обработки выбора заказа из списка")
    }

    /**
     * Keys of viewsByState, one for each of the four views looked up in onViewCreated.
     */
    internal enum class State {
        Success,
        Loading,
        EmptyOrdersList,
        Error;

        companion object
    }
}
