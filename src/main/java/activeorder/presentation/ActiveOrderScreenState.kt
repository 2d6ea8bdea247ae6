package activeorder.presentation

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

/**
 * Kind 12's answer (ActiveOrderObserver): whether the status button is enabled for the order id; it
 * is kept with the other parts and the sheet is rebuilt from them (ActiveOrderViewModel.updateState).
 */
class ActiveOrderScreenState(
    private val isButtonEnabled: Ref.ObjectRef<Any?>,
    private val activeOrder: Ref.ObjectRef<*>,
    private val assignedTimerModel: Ref.ObjectRef<*>,
    private val pickUpTimer: Ref.ObjectRef<*>,
    private val onWayTimer: Ref.ObjectRef<*>,
    private val paidWaitTimerModel: Ref.ObjectRef<*>,
    private val riderCommunicationButtonModel: Ref.ObjectRef<*>,
    private val liveData: MediatorLiveData<*>,
    private val viewModel: ActiveOrderViewModel,
    private val riderContactMethods: Ref.ObjectRef<*>,
    private val isInNavigatorMode: Ref.BooleanRef
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        isButtonEnabled.element = enabled
        ActiveOrderViewModel.updateState(activeOrder, assignedTimerModel, pickUpTimer, onWayTimer, paidWaitTimerModel,
            riderCommunicationButtonModel, liveData, viewModel, riderContactMethods, isButtonEnabled, isInNavigatorMode)
    }
}
