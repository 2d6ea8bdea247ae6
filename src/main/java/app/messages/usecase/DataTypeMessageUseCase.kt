/*
 * Reports whether a recognized document of the given type is approved, sending it through the
 * approve gateway with the messages' checksum.
 */
package app.messages.usecase

import registration.domain.gateway.RegistrationApproveGateway as ConfirmationRepository
import app.messages.repository.MessagesRepository
import app.registration.chat.ChatCallSender
import registration.domain.model.DocumentsType as DataType
import javax.inject.Inject

/**
 * JvmField exposes the gateway to Java callers as a plain field rather than through a getter.
 */
class DataTypeMessageUseCase @Inject constructor(
    @JvmField val confirmationRepository: ConfirmationRepository,
    private val messagesRepository: MessagesRepository,
) : ChatCallSender {

    /**
     * Each subscription reads messages and forwards their dataGuid as the sequence number.
     * documentId is the message the recognition answers.
     */
    override fun send(confirmed: Boolean, dataType: DataType, documentId: String) =
        messagesRepository.getMessagesSingle()
            .flatMapCompletable {
                // A failed messages read skips the recognition call, and the returned Completable
                // errors instead.
                confirmationRepository.recognizeDocuments(
                    type = dataType,
                    approve = confirmed,
                    messagePublicId = documentId,
                    checkSum = it.dataGuid
                )
            }
}
