/*
 * Converts a server registration image into the app's image model. It translates the image type
 * and status enums into app enums and copies the public id, title and url. The local file path is
 * set to null, and height and width are always set to 3000 by 3000, whatever the server sent.
 */
package app.registration.mapper

import app.mapper.RegistrationMessageMapper
import registration.extras.DocumentType
import registration.extras.ProcessStatus
import registration.extras.RegistrationImageModel
import ru.zennomex.api.v3.model.RegistrationImage
import ru.zennomex.api.v3.model.RegistrationImage.ImageTypeEnum
import ru.zennomex.api.v3.model.RegistrationImage.StatusEnum

/**
 * The to argument is not used; each call returns a new model. The mapper has no dependencies, so
 * it holds no state between calls.
 */
class RegistrationImageMapper(
) : RegistrationMessageMapper<RegistrationImage, RegistrationImageModel>() {
    /**
     * Unknown image types and statuses become UNDEFINED. The server title and url are carried over
     * as they are; there is no local file yet.
     */
    override fun map(from: RegistrationImage, to: RegistrationImageModel?): RegistrationImageModel =
        RegistrationImageModel(
            imagePublicId = from.publicId,
            type = when (from.imageType) {
                ImageTypeEnum.PASSPORT -> DocumentType.PASSPORT
                ImageTypeEnum.DRIVER_LICENSE_FRONT -> DocumentType.DRIVER_LICENSE_FRONT
                ImageTypeEnum.DRIVER_LICENSE_BACK -> DocumentType.DRIVER_LICENSE_BACK
                ImageTypeEnum.PASSPORT_SELFIE -> DocumentType.PASSPORT_SELFIE
                ImageTypeEnum.STS_FRONT -> DocumentType.STS_FRONT
                ImageTypeEnum.STS_BACK -> DocumentType.STS_BACK
                ImageTypeEnum.CAR_BACK -> DocumentType.CAR_BACK
                else -> DocumentType.UNDEFINED
            },
            status = when (from.status) {
                // Only the IN_PROGRESS, SUCCESS and FAILED statuses have app equivalents.
                StatusEnum.IN_PROGRESS -> ProcessStatus.IN_PROGRESS
                StatusEnum.SUCCESS -> ProcessStatus.SUCCESS
                StatusEnum.FAILED -> ProcessStatus.FAILED
                else -> ProcessStatus.UNDEFINED
            },
            title = from.title,
            url = from.url,

            localFilePath = null,
            height = 3000,
            width = 3000
            )
}
