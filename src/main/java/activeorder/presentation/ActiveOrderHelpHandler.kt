package activeorder.presentation

import androidx.lifecycle.MutableLiveData
import app.order9.CancelResult

/**
 * The help that the active order's dialogs open, a part of ActiveOrderViewModel2: the help
 * button of the dialog that asks to turn on the waiting (OrderDialogObserver 5) opens the order's
 * help sheet, as the code sheet's support button does (DeliveryOrderFragment.onSupportRequested).
 */
class ActiveOrderHelpHandler(private val screenEvent: MutableLiveData<CancelResult?>) {

    fun openWaitTurnOnHelp() {
        screenEvent.value = CancelResult.WithCallSupportReturn(false)
    }
}
