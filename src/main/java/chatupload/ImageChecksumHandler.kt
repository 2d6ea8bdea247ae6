package chatupload

/** Confirms an uploaded chat image once its checksum is known (SwitchedFunction kind 27). */
class ImageChecksumHandler(
    @JvmField val uploadRepository: ChatUploadRepository
)
