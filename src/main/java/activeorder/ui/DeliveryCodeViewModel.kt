package activeorder.ui

import androidx.lifecycle.v_2
import app.order3.OrderStatus2
import app.order4.ActiveOrder
import app.livedata.SingleEventLiveData
import activeorder.domain.CheckDeliveryCodeUseCase
import activeorder.domain.GetActiveOrderObservableUseCase
import base.viewmodel.BaseViewModel
import ru.zennomex.driver.core.network.exceptions.NetworkException
import schedulers.SchedulerProvider

class DeliveryCodeViewModel(
  val checkDeliveryCode: CheckDeliveryCodeUseCase,
  val schedulerProvider: SchedulerProvider,
  val getActiveOrderUseCase: GetActiveOrderObservableUseCase
) : BaseViewModel() {
  val successSignal = SingleEventLiveData<Unit>()
  @JvmField val errorMessages = SingleEventLiveData<String>()
  val successMessages = SingleEventLiveData<String>()
  @JvmField val closeSignal = SingleEventLiveData<Unit>()
  val loadingLiveData = v_2<Boolean>()
  val submitEnabled = SingleEventLiveData<Boolean>()
  val showKeyboardSignal = SingleEventLiveData<Unit>()
  val dismissSignal = SingleEventLiveData<Unit>()
  val makeRefundEvent = SingleEventLiveData<Unit>()
  /**
   * Starts empty, unlike enteredCode and lastCode, which stay null until they are assigned.
   */
  var lastDeliveryCode = ""
  var enteredCode: String? = null
  var lastCode: String? = null
  /** The order whose code is entered (the sheet's ACTIVE_ORDER_ID argument). */
  lateinit var activeOrderId: String
  /** The hint shown before any code is typed (the sheet's INPUT_CODE_INFO_MESSAGE argument). */
  var inputCodeInfoMessage = ""

  init {
    // loadingLiveData gets false once when the view model is created.
    loadingLiveData.k(false)
  }

  /** An order that went to refund opens the refund step (RefundEventConsumer kind 1). */
  fun onSuccessActivateOrder(activeOrder: ActiveOrder) {
    if (activeOrder.order.status == OrderStatus2.MAKE_REFUND) {
      makeRefundEvent.k(Unit)
    }
  }

  fun onErrorActivateOrder(throwable: Throwable) {
    handleError(throwable)
  }

  /** The code was accepted (DispatchRunnable kind 16). */
  fun onSuccessConfirmCode() {
    successSignal.k(Unit)
  }

  /**
   * Server code 1000 closes the sheet and 1002 shows the server's message; any other error goes to
   * handleError (NetworkErrorConsumer kind 0).
   */
  fun onErrorConfirmCode(throwable: Throwable) {
    val code = (throwable as? NetworkException)?.errorResponse?.code
    when (code) {
      1000 -> closeSignal.k(Unit)
      1002 -> errorMessages.k((throwable as NetworkException).errorResponse?.message ?: "")
      else -> handleError(throwable)
    }
  }
}
