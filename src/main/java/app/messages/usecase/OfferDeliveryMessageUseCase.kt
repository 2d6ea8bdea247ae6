/*
 * Records whether the user chose delivery for a message, with the current messages' dataGuid as
 * checksum.
 */
package app.messages.usecase

import app.messages.repository.MessagesRepository
import repository.DeliveryTypeRepository as OfferDeliveryRepository
import app.registration.chat.ChatMessageSender
import javax.inject.Inject
import registration.extras.RegistrationAction2 as RegistrationAction

class OfferDeliveryMessageUseCase @Inject constructor(
    private val messagesRepository: MessagesRepository,
    val offerDeliveryRepository: OfferDeliveryRepository,
) : ChatMessageSender {

    /**
     * The delivery update waits for a successful messages read; if that read fails, no update is
     * sent.
     */
    override fun send(action: RegistrationAction, messageId: String) =
        messagesRepository.getMessagesSingle()
            .flatMapCompletable {
                // isDeliveryType is true only for WANT_DELIVERY; every other action value sends
                // false.
                offerDeliveryRepository.updateDeliveryType(
                    messagePublicId = messageId,
                    checkSum = it.dataGuid,
                    isDeliveryType = action == RegistrationAction.WANT_DELIVERY,
                )
            }
}
