/*
 * Returns the repository's notification stream for one order as the drive-up event stream,
 * unfiltered and unchanged.
 */
package activeorder.data

import activeorder.domain.ObserveDriveUpToClientEventsUseCase
import app.store.NotificationStore as DriveUpToClientEventsRepository
import io.reactivex.Observable

internal class DriveUpToClientEventsUseCase(
    private val driveUpToClientEventsRepository: DriveUpToClientEventsRepository
) : ObserveDriveUpToClientEventsUseCase {

    override fun execute(orderId: String): Observable<Unit> {
        return driveUpToClientEventsRepository.observeNotifications(orderId)
    }

}
