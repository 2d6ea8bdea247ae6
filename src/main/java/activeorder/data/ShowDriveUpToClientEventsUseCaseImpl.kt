package activeorder.data

import activeorder.domain.ShowDriveUpToClientEventsUseCase
import app.store.NotificationStore

class ShowDriveUpToClientEventsUseCaseImpl(
    private val showDriveUpToClientEventsRepository: NotificationStore
) : ShowDriveUpToClientEventsUseCase {
    /**
     * Calls dismiss on the notification store for this order id and returns nothing.
     */
    override fun execute(activeOrderId: String) {
        showDriveUpToClientEventsRepository.dismiss(activeOrderId)
    }
}
