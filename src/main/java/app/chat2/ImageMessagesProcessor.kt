/*
 * Prepares and uploads chat images. updateImageSizes gathers images from IMAGES documents and from
 * stub messages in every document's detail actions. For images with a local file, it sets the path
 * and fills any missing width or height from EXIF. uploadImages feeds the documents through
 * ListCallable and b_2, and DispatchingMapper turns each emitted item into a Completable.
 * separateUploadingImages hands the images to the repository.
 */
package app.chat2

import android.graphics.Point
import android.media.ExifInterface
import app.driver.gateway.ListCallable
import app.map.demand.DispatchingMapper
import app.registration.chat.ChatFileProvider
import imageupload.UploadImageInteractor
import registration.extras.DocumentInputType
import registration.extras.RegistrationDocument
import registration.extras.RegistrationImageModel
import repository.UploadingImageRepository
import usecases.ImageProcessingUseCase
import yj.b_2
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class ImageMessagesProcessor(
        private val uploadImageInteractor: UploadImageInteractor,
        private val getImageFileUseCase: ChatFileProvider,
        private val separateUploadingImageRepository: UploadingImageRepository
) : ImageProcessingUseCase {
    override fun updateImageSizes(list: List<RegistrationDocument>?) {
        // The list must not be null, since `!!` throws on null.
        val images: MutableList<List<RegistrationImageModel>> = list!!.filter { it.inputType ==
                DocumentInputType.IMAGES }
                .mapNotNull { it.images }
                .toMutableList()

        val uiImages = images.flatten()

        // Stub images are taken from all documents, not only IMAGES ones. The path runs details,
        // actions, stubMessage, images, and nulls are dropped at each level.
        val stubImages: MutableList<RegistrationImageModel> = list.asSequence()
                .map { it.details?.actions }
                .filterNotNull()
                .flatten()
                .map { it.stubMessage }
                .filterNotNull()
                .flatten()
                .map { it.images }
                .filterNotNull()
                .flatten()
                .toMutableList()

        // Images that are equal to each other are merged, so each is processed once.
        val allImages: MutableSet<RegistrationImageModel> = uiImages.toMutableSet()

        allImages.addAll(stubImages)

        for(image in allImages.toList()) {
            // An image without a local file is skipped and keeps its old path and size.
            if(getImageFileUseCase.getFile(image.imagePublicId).exists()){
                image.localFilePath = getImageFileUseCase.getFile(image.imagePublicId).path
            }else{
                continue
            }
            // When both dimensions are already known, only the local path is refreshed.
            if(image.height != null && image.width != null) continue

            val exifInterface = ExifInterface(image.localFilePath)
            val orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, 0)
            // A missing tag reads as 0, so the size can end up 0 by 0.
            val imageWidth = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
            val imageHeight = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)
            // Width and height swap places for images rotated by 90 or 270 degrees
            val orientedSize = when (orientation) {
                // For example, EXIF 4000 by 3000 with ROTATE_90 is stored as width 3000 and height
                // 4000.
                ExifInterface.ORIENTATION_ROTATE_90,ExifInterface.ORIENTATION_ROTATE_270 -> Point(imageHeight, imageWidth)
                ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_NORMAL -> Point(imageWidth, imageHeight)
                else -> Point(imageWidth, imageHeight)
            }

            // The image objects are changed in place, so the documents holding them see the new
            // values.
            image.width = orientedSize.x
            image.height = orientedSize.y
        }
    }

    override fun uploadImages(list: List<RegistrationDocument>?): lj.a_2 {
        val documentsCallable = ListCallable(list, 2)
        val documentsSource = b_2(documentsCallable, 1)
        val uploadMapper = DispatchingMapper(this)
        return lj.a_2.of(documentsSource.flatMapCompletable(uploadMapper as Function<Any, CompletableSource>))
    }

    override fun separateUploadingImages(uploadingImages: List<RegistrationImageModel>?): lj.a_2 {
        // A null list is saved as an empty list.
        return separateUploadingImageRepository.saveImages(uploadingImages.orEmpty())
    }
}
