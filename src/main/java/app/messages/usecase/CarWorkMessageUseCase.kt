package app.messages.usecase

import app.messages.repository.CarRepository
import app.car.CarWorkType
import app.messages.repository.MessagesRepository
import app.registration.chat.ChatFileSender
import javax.inject.Inject

class CarWorkMessageUseCase @Inject constructor(
    private val carRepository: CarRepository,
    private val messagesRepository: MessagesRepository,
) : ChatFileSender  {

    /**
     * Sends the PDF with the dataGuid from a fresh messages read as its sequence number. If that
     * read fails, the send is skipped.
     */
    override fun send(carWorkType: CarWorkType, usePdf: String?) =
        messagesRepository.getMessagesSingle()
            .flatMapCompletable {
                carRepository.sendPdf(
                    carWorkType = carWorkType,
                    usePdf = usePdf,
                    sequenceNumber = it.dataGuid
                )
            }
}
