/*
 * Forwards each PhotoFilesUseCase call with the same arguments to the matching
 * PhotoFilesRepository method and returns that result, adding no logic of its own. uploadPhoto
 * repeats the IOException declaration, so Java callers see it as checked.
 */
package photocheck.feature

import android.net.Uri
import photocheck.repository.PhotoFilesRepository
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel
import java.io.IOException

internal class PhotoFilesUseCaseImpl(
    private val photoFilesRepository: PhotoFilesRepository
) : PhotoFilesUseCase {
    override fun getPhotoUri(photo: ShowPhotoModel): lj.w_2<Uri> {
        return photoFilesRepository.getPhotoUri(photo)
    }

    override fun getPhotoPath(photo: ShowPhotoModel): String {
        return photoFilesRepository.getPhotoPath(photo)
    }

    /**
     * forceUpload is passed through untouched; how it is used lies in the repository.
     */
    override fun loadPhotoUrl(forceUpload: Boolean, photo: ShowPhotoModel): lj.w_2<String> {
        return photoFilesRepository.loadPhotoUrl(forceUpload, photo)
    }

    @Throws(IOException::class)
    override fun uploadPhoto(photo: ShowPhotoModel): String {
        return photoFilesRepository.uploadPhoto(photo)
    }

    override fun deletePhoto(photo: ShowPhotoModel): lj.a_2 {
        return photoFilesRepository.deletePhoto(photo)
    }

    override fun savePhoto(photo: ShowPhotoModel): lj.a_2 {
        return photoFilesRepository.savePhoto(photo)
    }
}
