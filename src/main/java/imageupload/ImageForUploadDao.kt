package imageupload

import ru.zennomex.driver.feature.registration.torsano.data.db.ImageForUploadEntity

/**
 * The registration database's queue of images to upload (table imageForUpload), as
 * registration.impl.TorsaNoImageRepository uses it.
 */
interface ImageForUploadDao {

    fun addImageForUpload(entity: ImageForUploadEntity)

    fun removeImageFromUpload(entity: ImageForUploadEntity)

    fun getImagesForUpload(): lj.w_2<List<ImageForUploadEntity>>

    fun clearImages()
}
