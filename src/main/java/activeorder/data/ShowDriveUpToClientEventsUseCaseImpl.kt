package activeorder.data

import activeorder.domain.ShowDriveUpToClientEventsUseCase
import app.store.NotificationStore
import orderflow.DriveUpNavigator

class ShowDriveUpToClientEventsUseCaseImpl(
    private val showDriveUpToClientEventsRepository: NotificationStore
) : ShowDriveUpToClientEventsUseCase, DriveUpNavigator {
    /**
     * Calls dismiss on the notification store for this order id and returns nothing. The driver
     * notifier's drive-up for the open active order comes here too (DriveUpNavigator).
     */
    override fun execute(activeOrderId: String) {
        showDriveUpToClientEventsRepository.dismiss(activeOrderId)
    }
}
