package activeorder.ui

import androidx.lifecycle.v_2
import app.livedata.SingleEventLiveData
import activeorder.domain.CheckDeliveryCodeUseCase
import activeorder.domain.GetActiveOrderObservableUseCase
import base.viewmodel.BaseViewModel
import schedulers.SchedulerProvider

class DeliveryCodeViewModel(
  val checkDeliveryCodeUseCase: CheckDeliveryCodeUseCase,
  val schedulerProvider: SchedulerProvider,
  val getActiveOrderObservableUseCase: GetActiveOrderObservableUseCase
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

  init {
    // loadingLiveData gets false once when the view model is created.
    loadingLiveData.k(false)
  }
}
