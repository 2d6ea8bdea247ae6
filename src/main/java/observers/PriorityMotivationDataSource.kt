package observers

import lj.w_2
import orders.model.PriorityMotivationDialogData

/**
 * Where the priority-motivation dialog's data is loaded from (robot.mode.PriorityMotivationApi).
 */
interface PriorityMotivationDataSource {
    fun getDialogData(): w_2<PriorityMotivationDialogData?>
}
