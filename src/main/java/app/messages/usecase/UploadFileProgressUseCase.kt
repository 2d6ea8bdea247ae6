/*
 * Starts a file upload for an id and path, tagged with the current messages' dataGuid, and streams
 * the repository's upload emissions.
 */
package app.messages.usecase

import app.messages.repository.MessagesRepository
import repository.FileUploadRepository as UploadFileRepository
import app.registration.chat.ChatDistanceCalculator
import javax.inject.Inject

class UploadFileProgressUseCase @Inject constructor(
    val uploadFileRepository: UploadFileRepository,
    private val messagesRepository: MessagesRepository,
) : ChatDistanceCalculator {

    /**
     * The single messages read becomes a Flowable so the upload publisher can follow it through
     * flatMap.
     */
    override fun execute(id: String, path: String) =
        messagesRepository.getMessagesSingle()
            .toFlowable()
            .flatMap {
                uploadFileRepository.uploadFile(
                    id = id,
                    path = path,
                    checkSum = it.dataGuid
                )
            }
}
