package repository

import registration.extras.RegistrationImageModel
import ru.zennomex.driver.feature.registration.torsano.data.db.ImageForUploadEntity
import java.io.File

/**
 * The registration photos kept for upload: saved and read back from the chat's database, removed
 * once sent, and the directory that holds their files.
 */
interface UploadingImageRepository {

    fun saveImages(images: List<RegistrationImageModel>): lj.a_2

    fun getCacheDir(): File

    fun uploadImage(entity: ImageForUploadEntity): lj.a_2

    fun deleteDatabase(): lj.a_2

    fun removeImage(entity: ImageForUploadEntity): lj.a_2

    fun getAllImages(): lj.w_2<List<ImageForUploadEntity>>

    fun clearImages(): lj.a_2

    /** Stops the upload of the queued photos (the upload service); the queue itself stays. */
    fun stopUploading(): lj.a_2
}
