/*
 * Links active-order use cases to this view model. Init starts two subscriptions, one on
 * observeActiveOrderLoadingState and one on activeOrderUiEventsRepository events, and each
 * loadOrder call starts one on getActiveOrderUseCase for that order. Their results go to consumer
 * objects that each receive this instance, and every subscription is handed to addDisposable.
 */
package activeorder.ui

import analytics4.Tracker
import androidx.lifecycle.v_2
import app.livedata.SingleEventLiveData
import app.cache2.EventSink as ActiveOrderUiEventsRepository
import activeorder.usecase.GetActiveOrderDataSingleUseCase
import activeorder.domain.GetActiveOrderUseCase
import usecase.GetOrderPaymentDataUseCase
import activeorder.domain.ObserveActiveOrderLoadingStateUseCase
import app.usecase.SetActiveOrderLoadingStateUseCase
import activeorder.domain.SetActiveOrderScreenFinishedUseCase
import activeorder.domain.SetActiveOrderScreenVisibleUseCase
import base.viewmodel.BaseViewModel
import app.runtime.dispatch.EventPredicate
import app.runtime.dispatch.DispatchingConsumer as ActiveOrderUiEventConsumer
import app.errorlog.ThrowableLogConsumer
import app.order4.PaidWaitTimeInfo
import app.retry.createBackoffRetryWithCalculator as retryPredicate
import activeorder.ui.OpenOrderInfo as OrderScreenState
import activeorder.ui.ErrorConsumer as ActiveOrderViewModelConsumer
import activeorder.ui.OrderSubscriptionConsumer as ActiveOrderLoadedConsumer
import schedulers.SchedulerProvider
import bill.model.TaximeterBillInfo

/**
 * observeActiveOrderLoadingState and activeOrderUiEventsRepository are plain parameters, not
 * properties, so only the init block can use them.
 */
class ActiveOrderViewModel(
  val analytics: Tracker,
  val getActiveOrderDataSingleUseCase: GetActiveOrderDataSingleUseCase,
  val getActiveOrderUseCase: GetActiveOrderUseCase,
  val getOrderPaymentDataUseCase: GetOrderPaymentDataUseCase,
  val schedulerProvider: SchedulerProvider,
  val setActiveOrderLoadingState: SetActiveOrderLoadingStateUseCase,
  val setActiveOrderScreenFinishedUseCase: SetActiveOrderScreenFinishedUseCase,
  val setActiveOrderScreenVisibleUseCase: SetActiveOrderScreenVisibleUseCase,
  observeActiveOrderLoadingState: ObserveActiveOrderLoadingStateUseCase,
  activeOrderUiEventsRepository: ActiveOrderUiEventsRepository
) : BaseViewModel() {
  var notificationDisposable: nj.b_2? = null
  var blockingDataDisposable: nj.b_2? = null
  var newMessagesDisposable: nj.b_2? = null
  /**
   * Empty until loadOrder sets it; each later call overwrites it with the newest order ID.
   */
  var orderId = ""
  @JvmField val messageRes = SingleEventLiveData<Int>()
  @JvmField val errorMessages = SingleEventLiveData<Unit>()
  @JvmField val closeSignal = SingleEventLiveData<Unit>()
  @JvmField val dismissSignal = SingleEventLiveData<Unit>()
  @JvmField val loadingState = v_2<Boolean>()
  @JvmField val orderLiveData = v_2<OrderScreenState>()
  @JvmField val taximeterLiveData = v_2<TaximeterBillInfo>()

  init {
    // Kept in a local because the second chain below hands it to ActiveOrderUiEventConsumer, so
    // this chain must be built first.
    val loadingDisposable = lj.o_2.of(observeActiveOrderLoadingState.execute())
      .W(schedulerProvider.main())
      .z(ActiveOrderViewModelConsumer(this, 0), qj.a_2.d, qj.a_2.c, qj.a_2.c)
      .z(qj.a_2.d, ThrowableLogConsumer.loggingErrorHandler, qj.a_2.c, qj.a_2.c)
      .d0(retryPredicate())
      .j0()
    addDisposable(loadingDisposable)

    // Uses EventPredicate.IS_INITIAL_SLIDER_STATE with C, and genericErrorHandler where the
    // loading chain uses loggingErrorHandler.
    addDisposable(activeOrderUiEventsRepository
      .observe()
      .C(EventPredicate.IS_INITIAL_SLIDER_STATE)
      .W(schedulerProvider.main())
      .z(ActiveOrderUiEventConsumer(loadingDisposable, this), qj.a_2.d, qj.a_2.c, qj.a_2.c)
      .z(qj.a_2.d, ThrowableLogConsumer.genericErrorHandler, qj.a_2.c, qj.a_2.c)
      .d0(retryPredicate())
      .j0())
  }

  fun loadOrder(orderId: String, request: PaidWaitTimeInfo?, isReplacing: Boolean, isExpanded: Boolean) {
    this.orderId = orderId
    setActiveOrderScreenVisibleUseCase.execute(hashCode(), orderId)
    // Calls b() on the subscription from the previous loadOrder call; on the first call the field
    // is null and nothing happens.
    notificationDisposable?.b()

    // On success ActiveOrderLoadedConsumer gets the request and both flags; failures go to the
    // same ErrorConsumer class as in init, but with kind 1.
    val disposable = lj.w_2.of(getActiveOrderUseCase.execute(orderId))
      .z(schedulerProvider.io())
      .r(schedulerProvider.main())
      .x(
        ActiveOrderLoadedConsumer(this, request, isReplacing, isExpanded),
        ActiveOrderViewModelConsumer(this, 1)
      )
    addDisposable(disposable)
    // Kept so that the next loadOrder call can call b() on exactly this subscription before
    // replacing it.
    notificationDisposable = disposable
  }
}
