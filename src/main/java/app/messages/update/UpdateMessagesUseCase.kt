package app.messages.update

import app.messages.repository.MessagesRepository
import app.registration.chat.ChatEventProvider
import io.reactivex.Observable
import repository.UpdateMessagesRepository
import ru.zennomex.driver.feature.registration.torsano.model.entity.ws.GetMessagesNetworkEvent

/**
 * The registration chat's network events of a messages request, as the socket updates deliver
 * them; the chat screen and the messages observer read them through ChatEventProvider.
 */
class UpdateMessagesUseCase(
    private val updateMessagesRepository: UpdateMessagesRepository,
    private val messagesRepository: MessagesRepository
) : ChatEventProvider {

    override fun getEvents(): Observable<GetMessagesNetworkEvent> = updateMessagesRepository.events
}
