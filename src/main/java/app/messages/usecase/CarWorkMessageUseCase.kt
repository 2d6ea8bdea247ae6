package app.messages.usecase

import registration.domain.gateway.RegistrationGateway as CarRepository
import registration.domain.model.CarOwnership as CarWorkType
import app.messages.repository.MessagesRepository
import app.registration.chat.ChatFileSender
import javax.inject.Inject

class CarWorkMessageUseCase @Inject constructor(
    val carRepository: CarRepository,
    private val messagesRepository: MessagesRepository,
) : ChatFileSender  {

    /**
     * Sends the rent type with the dataGuid from a fresh messages read as its sequence number. If that
     * read fails, the send is skipped.
     */
    override fun send(carWorkType: CarWorkType, usePdf: String) =
        messagesRepository.getMessagesSingle()
            .flatMapCompletable {
                carRepository.updateRentType(
                    rentType = carWorkType,
                    messagePublicId = usePdf,
                    checkSum = it.dataGuid
                )
            }
}
