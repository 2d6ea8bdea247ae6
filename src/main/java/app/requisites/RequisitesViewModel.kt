/*
 * Holds the requisites screen's state, shared through the activity: storage, stub builder, a state
 * holder, one-shot events and the current subscription.
 */
package app.requisites

import androidx.lifecycle.MutableLiveData
import app.livedata.SingleEventLiveData
import app.rx.Disposable
import app.rxutil.DisposableFactory
import base.viewmodel.BaseViewModel
import requisites.RequisitesStorage

class RequisitesViewModel(
  val requisitesSavedUseCase: RequisitesStorage,
  val requisitesStubsUseCase: RequisitesStubsUseCase
) : BaseViewModel() {

  val requisitesState = MutableLiveData<InputRequisitesSharedData>()
  val events = SingleEventLiveData<Unit>()

  /**
   * Starts empty, so the fragment's first dispose call has nothing to cancel.
   */
  var disposable: Disposable = DisposableFactory.empty()
}
