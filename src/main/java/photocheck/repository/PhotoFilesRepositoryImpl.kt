package photocheck.repository

import android.content.Context
import android.net.Uri
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel

/**
 * The photo check's photo files (ModerationDataFactory 28): each photo is kept in the photos
 * directory (ContextBindingFactory 5) as <group>_<id>.jpg, and its upload's answer is its url.
 */
class PhotoFilesRepositoryImpl(
    private val context: Context,
    private val api: PhotoModerationApi,
    private val photosDir: File
) : PhotoFilesRepository {

    private fun file(photo: ShowPhotoModel) = File(photosDir, "${photo.groupType.name}_${photo.id}.jpg")

    override fun getPhotoUri(photo: ShowPhotoModel): lj.w_2<Uri> = lj.w_2.p(Uri.fromFile(file(photo)))

    override fun getPhotoPath(photo: ShowPhotoModel): String = file(photo).absolutePath

    /** A photo that already has a url keeps it unless the upload is forced. */
    override fun loadPhotoUrl(forceUpload: Boolean, photo: ShowPhotoModel): lj.w_2<String> =
        if (!forceUpload && photo.url.isNotEmpty()) lj.w_2.p(photo.url)
        else lj.w_2.of(Single.fromCallable { uploadPhoto(photo) })

    @Throws(IOException::class)
    override fun uploadPhoto(photo: ShowPhotoModel): String {
        val file = file(photo)
        if (!file.exists()) throw IOException("No photo file for ${photo.id}")
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/jpeg".toMediaType()))
        val response = api.uploadPhoto(part, photo.id).execute()
        return response.body()?.url ?: throw IOException("Photo upload failed: ${response.code()}")
    }

    override fun deletePhoto(photo: ShowPhotoModel): lj.a_2 = lj.a_2.of(Completable.fromAction { file(photo).delete() })

    /** Copies the picked photo (its url is a content or file uri) into the photo's file. */
    override fun savePhoto(photo: ShowPhotoModel): lj.a_2 = lj.a_2.of(Completable.fromAction {
        photosDir.mkdirs()
        val input = context.contentResolver.openInputStream(Uri.parse(photo.url))
            ?: throw IOException("Cannot read ${photo.url}")
        input.use { source -> file(photo).outputStream().use { source.copyTo(it) } }
    })
}
