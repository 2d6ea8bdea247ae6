/*
 * Passes the order id and text message to the repository's put and returns its lj.a_2 result
 * unchanged.
 */
package activeorder.data

import activeorder.domain.SendRiderChatTextMessageUseCase
import ridedata.SettingsStore as RiderChatRepository
import lj.a_2

internal class ActiveOrderMessageUseCase(
    private val repository: RiderChatRepository
) : SendRiderChatTextMessageUseCase {

    override fun execute(orderId: String, message: String): a_2 =
        repository.put(orderId, message)
}
