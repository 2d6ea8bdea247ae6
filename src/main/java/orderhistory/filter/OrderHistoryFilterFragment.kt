/*
 * Shows a period filter selector above a child list of recent orders, with one OrdersHistoryParams
 * value as the only shared state. onCreate reads the params from saved state or arguments.
 * onViewCreated hands them to the selector and loads the list. Each load turns the selected
 * period's page into an OrdersHistoryFilter and passes it to the router, which places the list in
 * recent_order_layout. Results from the selector, with this fragment as its event handler, come
 * back through onResult, which updates the params, refreshes the selector and reloads the list.
 * Toolbar-back clicks and order picks are forwarded to the parent fragment when it implements the
 * matching interface.
 */
package orderhistory.filter

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.common.Money
import app.dashboard.di2.DashboardDependencies
import app.dashboard.di2.DashboardSources
import app.dashboard.filter.FilterPage
import app.di26.ComponentDependencies
import app.di26.HasComponentDependencies
import app.driver.model.Order2 as Order
import app.feature.di.MapComponentProvider
import app.feature.di.MapDependencies
import app.feature.di.MapFeatureFactory
import app.feature.di.MapInjector
import app.locale.LocalizedFormatter
import app.result2.LoadResult
import app.result2.ResultListener
import dashboard.recentorders.DashboardActions
import logging.Logger
import orders.history.AggregationPeriod
import orders.history.OrdersHistoryParams
import orders.history2.OrdersHistoryFilter
import orderhistory.router.OrderHistoryRouter
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.dashboard.impl.ui.filter.view.filtertypeselector.OrderHistoryFilterSelector
import ru.zennomex.driver.feature.dashboard.impl.ui.view.DashboardFrameLayout
import ru.zennomex.driver.wilhelm.design.system.utils.FragmentArgumentMissingException
import ui.callback.UpdateListener
import java.util.Date
import javax.inject.Inject

class OrderHistoryFilterFragment: Fragment(R.layout.dashboard_order_history_filter_fragment),
    DashboardActions, ResultListener, ShadowEnabledListener {

    /**
     * Set only while the view exists and cleared in onDestroyView, so every use goes through a
     * safe call.
     */
    private var filterSelector: OrderHistoryFilterSelector? = null
    @Inject
    lateinit var router: OrderHistoryRouter
    /**
     * Assigned in onCreate, so any read before then throws UninitializedPropertyAccessException.
     */
    private lateinit var ordersHistoryParams: OrdersHistoryParams
    @Inject
    lateinit var localizeDateFormatUseCase: LocalizedFormatter

    private fun showOrdersForPeriod(params: OrdersHistoryParams) {
        // Uses the page matching the aggregation: WEEKS, for example, yields a filter from the
        // .time values of week.from and week.to.
        val ordersHistoryFilter = when (params.selectedAggregation) {
            AggregationPeriod.DAYS ->
                OrdersHistoryFilter(
                    params.selectedPages.day.from.time,
                    params.selectedPages.day.to.time
                )
            AggregationPeriod.WEEKS ->
                OrdersHistoryFilter(
                    params.selectedPages.week.from.time,
                    params.selectedPages.week.to.time
                )
            AggregationPeriod.MONTHS ->
                OrdersHistoryFilter(
                    params.selectedPages.month.from.time,
                    params.selectedPages.month.to.time
                )
        }
        // The child fragment manager keeps the list inside this fragment's own layout, so it goes
        // away with this fragment.
        router.showRecentOrders(ordersHistoryFilter, childFragmentManager, R.id.recent_order_layout)
    }

    override fun onResult(result: LoadResult) {
        val oldParams = ordersHistoryParams
        ordersHistoryParams = when (result) {
            is LoadResult.Loaded -> {
                // Replaces only the page for the period named by the result; the other two periods
                // keep their previous pages.
                val selectedPages = when (val filterPage = result.value) {
                    is FilterPage.DayFilterPage -> oldParams.selectedPages.copy(day = filterPage.dayPage)
                    is FilterPage.WeekFilterPage -> oldParams.selectedPages.copy(week = filterPage.weekPage)
                    is FilterPage.MonthFilterPage -> oldParams.selectedPages.copy(month = filterPage.monthPage)
                }
                oldParams.copy(selectedPages = selectedPages)
            }
            is LoadResult.Failed ->
                oldParams.copy(
                    selectedAggregation = result.error,
                )
        }
        // Refreshes the selector before reloading the list, so both reflect the same params.
        filterSelector?.setParams(ordersHistoryParams)
        showOrdersForPeriod(ordersHistoryParams)
    }

    override fun setShadowEnabled(enabled: Boolean) {
        filterSelector?.setShadowEnabled(enabled)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed; it
        // is enabled from the start, so it consumes every back press meanwhile.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // parentFragmentManager throws when the fragment is not added, so the press is
                    // ignored then.
                    if (!isAdded) {
                        return
                    }
                    parentFragmentManager.popBackStack()
                }
            }
        )
    }

    override fun onAttach(context: Context) {
        val applicationContext = context.applicationContext
        // Builds the dashboard component and injects this fragment's dependencies
        val dashboardSources: DashboardSources = (applicationContext.applicationContext as HasComponentDependencies<*>)
            .componentRegistry
            .resolve(
                DashboardDependencies::class.java,
                MapComponentProvider(applicationContext)
            )
        // Throws ClassCastException if the application component does not also implement
        // MapDependencies.
        val mapDependencies = (applicationContext.applicationContext as HasComponentDependencies<*>)
            .applicationComponent as ComponentDependencies as MapDependencies
        (applicationContext.applicationContext as HasComponentDependencies<*>)
            .componentRegistry
            .resolve(MapInjector::class.java, MapFeatureFactory(dashboardSources, mapDependencies))
            .injectRouteEditor(this)

        // Injection runs before super.onAttach, so router and formatter are set before onCreate
        // and the view callbacks.
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments, so the user's last selection survives recreation; if
        // both lack the key, FragmentArgumentMissingException is thrown.
        ordersHistoryParams = savedInstanceState?.getParcelable(ARG_KEY_PARAMS)
            ?: requireArguments().get(ARG_KEY_PARAMS) as? OrdersHistoryParams
                    ?: throw FragmentArgumentMissingException(ARG_KEY_PARAMS)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        filterSelector = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the key that onCreate reads first.
        outState.putParcelable(ARG_KEY_PARAMS, ordersHistoryParams)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selector = view.findViewById<OrderHistoryFilterSelector>(R.id.filterSelector)
        filterSelector = selector
        selector?.apply {
            adapter.apply {
                // Each formatter is rebuilt from its current pattern through the localizer, and
                // invalidate then redraws with the new formats.
                dayFormatter = localizeDateFormatUseCase.execute(dayFormatter.toPattern())
                dayMonthFormatter = localizeDateFormatUseCase.execute(dayMonthFormatter.toPattern())
                monthFormatter = localizeDateFormatUseCase.execute(monthFormatter.toPattern())
            }
            invalidate()
            // Notifies the parent only if it is an UpdateListener; otherwise the click is just
            // logged.
            backButtonClickListener = {
                val parentFragment = parentFragment
                if (parentFragment is UpdateListener) {
                    parentFragment.notifyChanged()
                } else {
                    Logger.t(
                        "Родительский фрагмент не наследует интерфейс для\n" +
                                "                 обработки нажатия кнопки \"назад\" в тулбаре."
                    )
                }
            }
            eventHandler = this@OrderHistoryFilterFragment
            // Called after the handlers are set, so the selector starts from the fragment's
            // current params.
            setParams(ordersHistoryParams)
        }
        // Collapses the expanded filter when the order list is touched
        view.findViewById<DashboardFrameLayout>(R.id.recent_order_layout).touchInterceptor = {
            filterSelector?.run {
                // A touch only collapses an expanded selector; the lambda returns false, so the
                // touch still reaches the order list.
                if (expanded) {
                    animateExpansion(false)
                }
            }
            false
        }
        // Runs on every view creation, so the list reloads after view recreation.
        showOrdersForPeriod(ordersHistoryParams)
    }

    override fun showOrderDetails(
        orderId: String,
        paymentType: Order.PaymentType,
        netPrice: Money,
        orderAcceptanceDate: Date,
        completionReason: Order.Surcharge
    ) {
        val dashboardActions = parentFragment
        // Forwards the selected order to the parent only if it implements DashboardActions;
        // otherwise only a log entry is written.
        if (dashboardActions is DashboardActions) {
            dashboardActions.showOrderDetails(
                orderId,
                paymentType,
                netPrice,
                orderAcceptanceDate,
                completionReason
            )
        } else {
            Logger.t(
                "Родительский фрагмент не наследует интерфейс для\n" +
                        "                 обработки выбора заказа из списка"
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE:Int = 0
        /**
         * The same key is used for fragment arguments and saved state.
         */
        private const val ARG_KEY_PARAMS = "ARG_KEY_PARAMS"
    }
}
