package observers

import lj.w_2
import orders.model.PriorityMotivationDialogData

/**
 * Contract returning PriorityMotivationDialogData wrapped in w_2 from flow().
 */
internal interface FlowProvider {
    fun flow() : w_2<PriorityMotivationDialogData>
}
