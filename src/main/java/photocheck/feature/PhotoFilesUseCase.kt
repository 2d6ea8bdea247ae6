package photocheck.feature

import android.net.Uri
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel
import java.io.IOException

interface PhotoFilesUseCase {

    fun getPhotoUri(photo: ShowPhotoModel): lj.w_2<Uri>

    fun getPhotoPath(photo: ShowPhotoModel): String

    fun loadPhotoUrl(forceUpload: Boolean, photo: ShowPhotoModel): lj.w_2<String>

    /**
     * Returns the url directly rather than as a stream, and may throw IOException.
     */
    @Throws(IOException::class)
    fun uploadPhoto(photo: ShowPhotoModel): String

    fun deletePhoto(photo: ShowPhotoModel): lj.a_2

    /** Keeps the photo taken for the check as its local file (the moderation screen saves a picked photo). */
    fun savePhoto(photo: ShowPhotoModel): lj.a_2
}
