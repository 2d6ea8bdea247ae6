package app.messages.usecase

import registration.domain.gateway.SmsConfirmationGateway as LicenseRepository
import app.messages.repository.MessagesRepository
import app.registration.chat.SimpleStringAction
import javax.inject.Inject

class LicenseMessageUseCase @Inject constructor(
    private val messagesRepository: MessagesRepository,
    private val licenseRepository: LicenseRepository,
) : SimpleStringAction {

    /**
     * The license text request runs only after messages load and is tagged with their current
     * dataGuid. text is the message it answers.
     */
    override fun execute(text: String) = messagesRepository.getMessagesSingle()
        .flatMapCompletable {
            licenseRepository.confirmRegistrationCode(
                messagePublicId = text,
                checkSum = it.dataGuid
            )
        }
}
