package chatupload

/** Confirms to the server a chat file that was uploaded, with the checksum of its content. */
interface ChatUploadRepository {
    fun confirmImage(messageId: String, checkSum: String): lj.a_2
    fun confirmFile(messageId: String, checkSum: String): lj.a_2
}
