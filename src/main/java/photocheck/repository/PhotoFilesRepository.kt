package photocheck.repository

import android.net.Uri
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel
import java.io.IOException

/**
 * The photo check's photo files: the local file of a photo and its upload to the server
 * (photocheck.feature.PhotoFilesUseCaseImpl forwards each call here).
 */
interface PhotoFilesRepository {

    fun getPhotoUri(photo: ShowPhotoModel): lj.w_2<Uri>

    fun getPhotoPath(photo: ShowPhotoModel): String

    fun loadPhotoUrl(forceUpload: Boolean, photo: ShowPhotoModel): lj.w_2<String>

    @Throws(IOException::class)
    fun uploadPhoto(photo: ShowPhotoModel): String

    fun deletePhoto(photo: ShowPhotoModel): lj.a_2

    fun savePhoto(photo: ShowPhotoModel): lj.a_2
}
