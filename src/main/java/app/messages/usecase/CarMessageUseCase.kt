package app.messages.usecase

import app.messages.repository.CarRepository
import app.messages.repository.MessagesRepository
import app.registration.chat.ChatClearAction
import javax.inject.Inject

class CarMessageUseCase @Inject constructor(
    private val carRepository: CarRepository,
    private val messagesRepository: MessagesRepository,
) : ChatClearAction {

    /**
     * The mark is tied to the current messages' dataGuid. use is passed as documentId and may be
     * null.
     */
    override fun execute(use: String?) = messagesRepository.getMessagesSingle()
        .flatMapCompletable {
            carRepository.sendMark(
                documentId = use,
                sequenceNumber = it.dataGuid
            )
        }
}
