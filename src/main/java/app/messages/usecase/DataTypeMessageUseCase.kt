package app.messages.usecase

import app.messages.repository.ConfirmationRepository
import app.messages.repository.MessagesRepository
import app.registration.chat.ChatCallSender
import app.car.DataType
import javax.inject.Inject

class DataTypeMessageUseCase @Inject constructor(
    private val confirmationRepository: ConfirmationRepository,
    private val messagesRepository: MessagesRepository,
) : ChatCallSender {

    /**
     * Each subscription reads messages and forwards their dataGuid as the sequence number.
     * documentId is passed as usePdf, unchanged and possibly null.
     */
    override fun send(confirmed: Boolean, dataType: DataType, documentId: String?) =
        messagesRepository.getMessagesSingle()
            .flatMapCompletable {
                confirmationRepository.sendPdf(
                    isConfirmed = confirmed,
                    dataType = dataType,
                    usePdf = documentId,
                    sequenceNumber = it.dataGuid
                )
            }
}
