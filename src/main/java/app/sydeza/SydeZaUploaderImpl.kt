/*
 * Implements log upload by forwarding each call straight to the injected repository.
 */
package app.sydeza

class SydeZaUploaderImpl(
    private val uploadSydeZaRepository: SydeZaRepository
) : SydeZaUploader {

    override fun uploadLogs() {
        uploadSydeZaRepository.uploadLogs()
    }
}
