/*
 * Tracks whether an alert was handled by comparing a descriptor with what the repository describes
 * for that alert; setAlertHandled passes the alert and descriptor to handleAction.
 */
package activeorder.data

import activeorder.domain.ActiveOrderAlertsUseCase
import app.store.ActionHandler as ActiveOrderAlertsRepository
import ride.order.state.AlertModel

internal class ActiveOrderAlertsStore(
    private val activeOrderAlertsRepository: ActiveOrderAlertsRepository
) : ActiveOrderAlertsUseCase {

    override fun isAlertHandled(alertModel: AlertModel, descriptor: String): Boolean {
        val storedDescriptor = activeOrderAlertsRepository.describe(alertModel)
        // Equality with ==, so a stored value that differs or is null counts as not handled.
        return storedDescriptor == descriptor
    }

    override fun setAlertHandled(alertModel: AlertModel, descriptor: String) {
        activeOrderAlertsRepository.handleAction(alertModel, descriptor)
    }
}
