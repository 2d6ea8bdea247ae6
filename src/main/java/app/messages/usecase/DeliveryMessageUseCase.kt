/*
 * Completes registration for a message, tagged with the current messages' dataGuid, and retries
 * the whole read-and-send on failure.
 */
package app.messages.usecase

import registration.domain.gateway.RegistrationCompletionGateway as DeliveryRepository
import app.messages.repository.MessagesRepository
import app.registration.chat.ChatCloseAction
import app.retry.createBackoffRetry
import javax.inject.Inject

class DeliveryMessageUseCase @Inject constructor(
    @JvmField val deliveryRepository: DeliveryRepository,
    private val messagesRepository: MessagesRepository,
) : ChatCloseAction, app.registration.chat.ChatDeleteAction {

    /**
     * retryWhen resubscribes from the messages read, so each retry fetches a fresh dataGuid; its
     * backoff timing comes from createBackoffRetry.
     */
    override fun execute(documentId: String) = messagesRepository.getMessagesSingle()
        .flatMapCompletable {
            deliveryRepository.completeRegistration(
                messagePublicId = documentId,
                checkSum = it.dataGuid
            )
        }
        .retryWhen(createBackoffRetry())
}
