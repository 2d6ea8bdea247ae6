package chatupload

/** Confirms an uploaded chat file once its checksum is known (SwitchedFunction kind 28). */
class FileChecksumHandler(
    @JvmField val uploadRepository: ChatUploadRepository
)
