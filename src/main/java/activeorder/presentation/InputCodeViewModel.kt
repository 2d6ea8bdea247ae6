package activeorder.presentation

import androidx.lifecycle.v_2
import app.livedata.SingleEventLiveData
import app.order9.CancelResult

/**
 * The delivery code sheet's outcome, a part of ActiveOrderViewModel2 (DeliveryOrderFragment, the
 * sheet's InputCodeListener): codeConfirmed once the code was accepted, dialogState Dismissed once
 * the sheet has closed, confirmed or cancelled.
 */
class InputCodeViewModel {

    @JvmField
    val codeConfirmed = SingleEventLiveData<Boolean>()

    @JvmField
    val dialogState = v_2<CancelResult?>()
}
