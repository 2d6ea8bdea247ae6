/*
 * Holds the order filter screen's state: live data for the selected count, the filter list and
 * header visibility, plus the set of filters toggled but not yet committed. On creation it starts
 * loading filters and subscribes to the items source, and the base class tracks the disposables
 * for both.
 */
package app.orderfilter

import androidx.lifecycle.MutableLiveData
import app.driver.ErrorLogConsumer
import app.location3.LocationTracker
import app.pipeline2.ItemsSource
import app.ui.map.ErrorLogger
import base.viewmodel.BaseViewModel
import dispatch2.ApplyFilterUseCase
import dispatch2.ClearFilterUseCase
import dispatch2.FilterOrdersUseCase
import dispatch2.FilterStateUseCase
import dispatch2.ObserveFilterUseCase
import dispatch2.ResetFilterUseCase
import driver.session.ResponseHandler
import io.reactivex.disposables.Disposable
import orderfilter2.OrderFilterItem
import ru.zennomex.driver.api.data.order.OrderFilterRequestItem
import schedulers.SchedulerProvider

internal class OrdersFiltersViewModel constructor(
  @JvmField val responseManager: ResponseHandler,
  @JvmField val schedulerProvider: SchedulerProvider,
  @JvmField val getOrdersFiltersUseCase: ApplyFilterUseCase,
  private val startReceiveSelectedOrderFiltersListUseCase: ObserveFilterUseCase,
  @JvmField val getSelectedOrdersFiltersRequestItemsUseCase: FilterStateUseCase,
  @JvmField val getOrdersCountByFilterUseCase: ResetFilterUseCase,
  val addSelectedOrdersFiltersUseCase: ClearFilterUseCase,
  val removeSelectedOrdersFiltersUseCase: FilterOrdersUseCase,
  private val observeRobotUseCase: ItemsSource,
  @JvmField val gpsManager: LocationTracker,
) : BaseViewModel() {

  val selectedCount = MutableLiveData<Int>(0)
  val filtersLiveData = MutableLiveData<List<OrderFilterItem>>()
  val headerVisible = MutableLiveData<Boolean>()

  private var filtersDisposable: Disposable? = null
  @JvmField val selectedRequestItems = mutableListOf<OrderFilterRequestItem>()
  @JvmField val filters = mutableListOf<OrderFilterItem>()

  /**
   * Passed to observeOrderFilters on each load.
   */
  @JvmField var firstLoad = true

  /**
   * Relies on OrderFilterItem equality, so an equal item counts as already pending.
   */
  @JvmField internal val selectedFilters = HashSet<OrderFilterItem>()

  init {
    loadOrderFilters()
    addDisposable(observeRobotUseCase.items()
      .observeOn(schedulerProvider.trampoline())
      .subscribe(OrdersConsumer(this, 0), ErrorLogger.EXCEPTION_LOGGER_0))
  }

  fun loadOrderFilters() {
    // Disposing the previous subscription first keeps only one filter stream active per call.
    val disposable = filtersDisposable
    disposable?.dispose()
    // Work is subscribed on a new thread, where the doOnNext consumer and the mapper run. The
    // final consumer runs on the trampoline scheduler.
    val filtersSubscription = startReceiveSelectedOrderFiltersListUseCase.observeOrderFilters(firstLoad)
      .subscribeOn(schedulerProvider.newThread())
      .doOnNext(FiltersConsumer(this, 0))
      .map(FiltersMapper(this, 0))
      .observeOn(schedulerProvider.trampoline())
      .subscribe(FiltersConsumer(this, 1), ErrorLogConsumer.FILTER_ERROR_LOGGER)
    addDisposable(filtersSubscription)
    // Also kept separately so the next call can dispose just this stream.
    filtersDisposable = filtersSubscription
  }
}
