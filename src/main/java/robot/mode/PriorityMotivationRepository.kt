/*
 * Provides the dialog data by forwarding to the given PriorityMotivationDataSource and returning
 * its stream unchanged.
 */
package robot.mode

import lj.w_2
import observers.PriorityMotivationDataSource
import observers.PriorityMotivationDialogDataProvider
import orders.model.PriorityMotivationDialogData

class PriorityMotivationRepository(private val repository: PriorityMotivationDataSource) :
    PriorityMotivationDialogDataProvider {

    override fun getDialogData(): w_2<PriorityMotivationDialogData?> =
        repository.getDialogData()
}
