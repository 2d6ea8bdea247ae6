/*
 * Marks an upload as failed for the given id, using the current messages' dataGuid as checksum.
 */
package app.messages.usecase

import app.messages.repository.MessagesRepository
import repository.FileUploadRepository as UploadFileRepository
import app.registration.chat.ChatClearAction
import app.registration.chat.ChatRefreshAction
import javax.inject.Inject

class UploadFileUseCase @Inject constructor(
    @JvmField val uploadFileRepository: UploadFileRepository,
    private val messagesRepository: MessagesRepository,
) : ChatRefreshAction, ChatClearAction {

    /**
     * Serves both refresh and clear actions with the same call; a failed messages read leaves the
     * upload unmarked.
     */
    override fun execute(id: String) = messagesRepository.getMessagesSingle()
        .flatMapCompletable {
            uploadFileRepository.markFailed(
                id = id,
                checkSum = it.dataGuid
            )
        }
}
