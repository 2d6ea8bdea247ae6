/*
 * Confirms the documents of the given message, passing the current messages' dataGuid as checksum.
 */
package app.messages.usecase

import registration.domain.gateway.RegistrationApproveGateway as ConfirmationRepository
import app.messages.repository.MessagesRepository
import app.registration.chat.ChatPingAction
import javax.inject.Inject

class ConfirmationUseCase @Inject constructor(
    private val confirmationRepository: ConfirmationRepository,
    private val messageRepository: MessagesRepository
) : ChatPingAction {

    /**
     * Each subscription re-reads the messages, so the checksum reflects their state at send time,
     * not when execute was called.
     */
    override fun execute(documentId: String) = messageRepository.getMessagesSingle()
        .flatMapCompletable {
            confirmationRepository.confirmDocuments(
                messagePublicId = documentId,
                checkSum = it.dataGuid
            )
        }
}
