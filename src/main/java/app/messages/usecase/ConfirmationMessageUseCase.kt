/*
 * Sends the user's approve or decline answer for a registration message, tagged with the dataGuid
 * from a fresh messages read as its checksum.
 */
package app.messages.usecase

import registration.domain.gateway.RegistrationApproveGateway as ConfirmationRepository
import app.messages.repository.MessagesRepository
import app.registration.chat.ChatBooleanSender
import javax.inject.Inject

class ConfirmationMessageUseCase @Inject constructor(
    private val confirmationRepository: ConfirmationRepository,
    private val messagesRepository: MessagesRepository,
) : ChatBooleanSender {

    override fun send(documentId: String, confirmed: Boolean) =
        messagesRepository.getMessagesSingle()
            .flatMapCompletable {
                // The approval call starts only after the messages read succeeds; if that read
                // fails, nothing is sent and the error passes downstream.
                confirmationRepository.approveRegistration(
                    approval = confirmed,
                    messagePublicId = documentId,
                    checkSum = it.dataGuid
                )
            }
}
