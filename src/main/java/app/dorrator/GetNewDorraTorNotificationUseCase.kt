package app.dorrator

import io.reactivex.Observable

/**
 * Whether there is a hot-order notification the driver has not seen (the bottom navigation's
 * pre-orders indicator).
 */
interface GetNewDorraTorNotificationUseCase {
    fun execute(): Observable<Boolean>
}
