/*
 * Manages order filters: it keeps an in-memory list in orderFilters, reads the persisted selection
 * from general settings, and builds reactive operations around helper callables and tasks that
 * receive this repository. loadOrders prefers the cached list and otherwise fetches filters
 * through apiOrderManager; both sources then pass through ResultMapper. Saving, updating and
 * clearing are each delegated to a task object.
 */
package app.fragments.loader

import app.EventConsumer
import app.MappingFunction
import app.background.DispatchCallable
import app.driver.profile2.ApiData
import driver.session.ResponseHandler
import app.errorlog.TaskRunnable
import app.factory2.GeneralSettings
import app.factory2.OrderFilterListType
import app.map.demand.DispatchingMapper
import app.map.visibility.DispatchFunction
import app.orders4.OrdersRepository
import app.request.DataSourceCallable
import app.request.OrderRepository
import retrofit2.Response
import lj.o_2
import lj.w_2
import orderfilter2.OrderFilterItem
import ru.zennomex.driver.api.data.GetOrdersData
import ru.zennomex.driver.api.data.order.OrderFilterRequestItem
import ru.zennomex.driver.type.ResponseType
import schedulers.SchedulerProvider

/**
 * general supplies the key-value storage read by getFilters; apiOrderManager backs both the order
 * request and the filter fetch.
 */
class OrderFilterRepository(
    private val apiOrderManager: OrderRepository,
    private val responseManager: ResponseHandler,
    private val schedulerProvider: SchedulerProvider,
    @JvmField val general: GeneralSettings,
    @JvmField val orderFilterMapper: ContextHolder
) : OrdersRepository {

    /**
     * In-memory filter list shared with the helpers that receive this repository; loadOrders only
     * checks whether it is empty, so an empty list always leads to a new request.
     */
    @JvmField val orderFilters = ArrayList<OrderFilterItem>()

    /**
     * Differs from updateFilters only in the third FilterTask argument, 0 here and 1 there; both
     * pass the new-thread scheduler to C.
     */
    override fun saveFilters(filters: List<OrderFilterItem>): lj.a_2 {
        val saveAction = FilterTask(this, filters, 0)
        return tj.e_2(saveAction).C(schedulerProvider.newThread())
    }

    override fun observeOrders(refresh: Boolean): o_2<List<OrderFilterItem>> {
        val loadCallback = ListLoadCallback(this, refresh)
        return xj.h_2(loadCallback as lj.q_2<List<OrderFilterItem>>)
    }

    /**
     * No scheduler is passed here, unlike saveFilters and updateFilters.
     */
    override fun clearFilters(): lj.a_2 {
        val clearAction = TaskRunnable(this)
        return tj.e_2(clearAction)
    }

    override fun getOrders(
        filters: List<OrderFilterRequestItem>,
        lat: Double?,
        lng: Double?
    ): w_2<Response<GetOrdersData>> {
        // lat and lng may be null and are forwarded as they are; filters here are request items,
        // not the stored OrderFilterItem list.
        val ordersCallable = DataSourceCallable(apiOrderManager, filters, lat, lng)
        return yj.b_2(ordersCallable as java.util.concurrent.Callable<Response<GetOrdersData>>, 0)
    }

    override fun loadOrders(visibleOnRedRobotOnly: Boolean): w_2<List<OrderFilterItem>> {
        // The cached filters are used when present, otherwise they are requested again
        val filters: w_2<List<OrderFilterItem>> = if (orderFilters.isEmpty()) {
            // The fetch goes through the response handler's body mapper for
            // GET_FILTERS_FOR_ORDERS, then DispatchingMapper and DispatchFunction turn it into the
            // filter list, with EventConsumer attached last; the trampoline and new-thread
            // schedulers are set between these steps.
            val filtersCallable = DispatchCallable(apiOrderManager)
            yj.b_2<Any>(filtersCallable, 0)
                .r(schedulerProvider.trampoline())
                .l(responseManager.createBodyMapper<ApiData>(ResponseType.GET_FILTERS_FOR_ORDERS) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<ApiData>>)
                .l(DispatchingMapper(responseManager) as io.reactivex.functions.Function<ApiData, io.reactivex.SingleSource<Any>>)
                .r(schedulerProvider.newThread())
                .q(DispatchFunction(this) as io.reactivex.functions.Function<Any, List<OrderFilterItem>>)
                .k(EventConsumer(this) as io.reactivex.functions.Consumer<List<OrderFilterItem>>)
        } else {
            w_2.p(orderFilters)
        }
        // Both the cached and the fetched lists pass through ResultMapper with
        // visibleOnRedRobotOnly, so the flag applies to either source alike.
        return filters.q(ResultMapper(this, visibleOnRedRobotOnly) as oj.i_2<List<OrderFilterItem>, List<OrderFilterItem>>)
    }

    override fun loadFilterItems(refresh: Boolean): w_2<List<OrderFilterRequestItem>> {
        // FragmentCallable receives the refresh flag, and MappingFunction converts its result into
        // request items after the new-thread scheduler is set.
        val filterItemsCallable = FragmentCallable(this, refresh)
        return yj.b_2(filterItemsCallable, 1)
            .z(schedulerProvider.newThread())
            .q(MappingFunction(this) as io.reactivex.functions.Function<Any, List<OrderFilterRequestItem>>)
    }

    override fun updateFilters(filters: List<OrderFilterItem>): lj.a_2 {
        val saveAction = FilterTask(this, filters, 1)
        return tj.e_2(saveAction).C(schedulerProvider.newThread())
    }

    /**
     * When visibleOnRedRobotOnly is true the list is returned unchanged; when false only items
     * with isVisibleOnRedRobot remain, so [A visible, B not] becomes [A].
     */
    fun mapFilters(
        result: List<OrderFilterItem>,
        visibleOnRedRobotOnly: Boolean
    ): List<OrderFilterItem> = if (visibleOnRedRobotOnly) result else result.filter { o -> o.isVisibleOnRedRobot }

    fun getFilters(): List<OrderFilterItem> {
        val type = OrderFilterListType().type
        // Reads "selected_order_filter_list" using the list type from OrderFilterListType; a
        // missing entry yields an empty list rather than null.
        val filters = general.keyValueStorage.getObject("selected_order_filter_list", type) as List<OrderFilterItem>?
        return filters ?: emptyList()
    }
}
