package observers

import lj.w_2
import orders.model.PriorityMotivationDialogData

/**
 * Contract returning PriorityMotivationDialogData wrapped in w_2 from state().
 */
internal interface StateProvider {
    fun state() : w_2<PriorityMotivationDialogData>
}
