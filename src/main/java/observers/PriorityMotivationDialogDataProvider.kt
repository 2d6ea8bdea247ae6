package observers

import lj.w_2
import orders.model.PriorityMotivationDialogData

/**
 * The priority-motivation dialog's data as the robot status screen asks for it
 * (robot.mode.PriorityMotivationRepository).
 */
interface PriorityMotivationDialogDataProvider {
    fun getDialogData(): w_2<PriorityMotivationDialogData?>
}
