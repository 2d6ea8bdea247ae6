/*
 * Serves as the chat title provider by returning the update repository's title stream unchanged.
 */
package app.messages.usecase

import app.messages.repository.UpdateMessagesRepository
import app.registration.chat.ChatTitleProvider
import javax.inject.Inject

class UpdateMessagesStateUseCase @Inject constructor(
    private val updateMessagesRepository: UpdateMessagesRepository,
) : ChatTitleProvider {

    override fun getTitle() = updateMessagesRepository.getTitle()
}
