package activeorder.data

import activeorder.domain.SendRiderChatTextMessageUseCase
import ridedata.SettingsStore as RiderChatRepository
import io.reactivex.Completable

internal class ActiveOrderMessageUseCase(
    private val repository: RiderChatRepository
) : SendRiderChatTextMessageUseCase {

    /**
     * Completes or fails exactly as the repository send does; nothing is retried here.
     */
    override fun execute(orderId: String, message: String): Completable =
        repository.put(orderId, message)
}
