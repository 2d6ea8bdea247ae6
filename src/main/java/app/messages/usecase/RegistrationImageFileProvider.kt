/*
 * Maps an image id to its file in the upload repository's cache directory, without creating or
 * checking the file.
 */
package app.messages.usecase

import repository.UploadingImageRepository
import app.registration.chat.ChatFileProvider
import java.io.File
import javax.inject.Inject

class RegistrationImageFileProvider @Inject constructor(
    private val separateUploadingImageRepository: UploadingImageRepository
) : ChatFileProvider {
    /**
     * For id "42" the resulting name is registration_42.jpg.
     */
    override fun getFile(id: String) : File {
        return File(
            separateUploadingImageRepository.getCacheDir(),
            "%s.jpg".format("registration_" + id)
        )
    }
}
