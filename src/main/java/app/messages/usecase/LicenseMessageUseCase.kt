package app.messages.usecase

import app.messages.repository.LicenseRepository
import app.messages.repository.MessagesRepository
import app.registration.chat.SimpleStringAction
import javax.inject.Inject

class LicenseMessageUseCase @Inject constructor(
    private val messagesRepository: MessagesRepository,
    private val licenseRepository: LicenseRepository,
) : SimpleStringAction {

    /**
     * The license text request runs only after messages load and is tagged with their current
     * dataGuid. A null text is forwarded as is.
     */
    override fun execute(text: String?) = messagesRepository.getMessagesSingle()
        .flatMapCompletable {
            licenseRepository.makeLicenseText(
                messageText = text,
                sequenceNumber = it.dataGuid
            )
        }
}
