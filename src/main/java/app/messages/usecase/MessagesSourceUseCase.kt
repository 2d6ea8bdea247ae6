/*
 * Exposes the repository's message stream and last-reply stream as the chat state provider,
 * without transforming either.
 */
package app.messages.usecase

import app.messages.repository.MessagesRepository
import app.registration.chat.ChatStateProvider
import javax.inject.Inject

class MessagesSourceUseCase @Inject constructor(
    private val messagesRepository: MessagesRepository,
) : ChatStateProvider {

    override fun getMessages() = messagesRepository.observeMessages()
    override fun getState() = messagesRepository.observeLastReply()
}
