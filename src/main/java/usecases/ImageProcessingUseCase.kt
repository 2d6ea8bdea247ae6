package usecases

import registration.extras.RegistrationDocument
import registration.extras.RegistrationImageModel

/** The registration chat's photos: their sizes read from the files, their upload. */
interface ImageProcessingUseCase {

    fun updateImageSizes(list: List<RegistrationDocument>?)

    fun uploadImages(list: List<RegistrationDocument>?): lj.a_2

    fun separateUploadingImages(uploadingImages: List<RegistrationImageModel>?): lj.a_2
}
