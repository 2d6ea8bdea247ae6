package app.messages.usecase

import registration.domain.gateway.RegistrationGateway as CarRepository
import app.messages.repository.MessagesRepository
import app.registration.chat.ChatClearAction
import app.registration.chat.ChatCloseAction
import javax.inject.Inject

class CarMessageUseCase @Inject constructor(
    @JvmField val carRepository: CarRepository,
    private val messagesRepository: MessagesRepository,
) : ChatClearAction, ChatCloseAction {

    /**
     * The rent claim is tied to the current messages' dataGuid as its checksum; use is the
     * message it answers.
     */
    override fun execute(use: String) = messagesRepository.getMessagesSingle()
        .flatMapCompletable {
            carRepository.confirmRegistration(
                messagePublicId = use,
                checkSum = it.dataGuid
            )
        }
}
