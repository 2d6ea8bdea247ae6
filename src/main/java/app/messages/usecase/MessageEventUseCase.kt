/*
 * Forwards a delivery event action for a message to the messages repository, deferring the call
 * until subscription.
 */
package app.messages.usecase

import app.messages.repository.MessagesRepository
import app.registration.chat.ChatAddressSender
import io.reactivex.Completable
import javax.inject.Inject
import registration.extras.RegistrationActionGroupModel

class MessageEventUseCase @Inject constructor(
    private val messagesRepository: MessagesRepository,
) : ChatAddressSender {

    override fun send(actionGroup: RegistrationActionGroupModel?, messageId: String) =
        Completable.defer {
            messagesRepository.sendDeliveryEventAction(actionGroup, messageId)
        }
}
