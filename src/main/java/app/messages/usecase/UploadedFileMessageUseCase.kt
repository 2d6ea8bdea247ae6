/*
 * Marks a document's file as uploading, sending the current messages' dataGuid as checksum.
 */
package app.messages.usecase

import app.messages.repository.MessagesRepository
import repository.FileUploadRepository as UploadFileRepository
import app.registration.chat.ChatRefreshAction as ChatUploadedFileAction
import javax.inject.Inject

class UploadedFileMessageUseCase @Inject constructor(
    @JvmField val uploadFileRepository: UploadFileRepository,
    private val messagesRepository: MessagesRepository,
) : ChatUploadedFileAction {

    /**
     * documentId goes to markUploading as its id; the mark is made only after a messages read
     * succeeds, once per subscription.
     */
    override fun execute(documentId: String) = messagesRepository.getMessagesSingle()
        .flatMapCompletable {
            uploadFileRepository.markUploading(
                id = documentId,
                checkSum = it.dataGuid
            )
        }
}
