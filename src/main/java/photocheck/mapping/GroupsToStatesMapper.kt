/*
 * Converts a network Groups response into a list of photo check states for display, one state per
 * group in the same order. Each group's type is translated to a domain group type, and its check
 * status picks the state: editable for initial, on review for processing, result for success.
 * Every photo in a group becomes a display model, with missing text and links replaced by empty
 * strings and its camera mapped to front or back. The Android context is used only to load the
 * localized subtitle for processing groups.
 */
package photocheck.mapping

import android.content.Context
import camera.CameraFacing
import ru.zennomex.api.v2.model.Group
import ru.zennomex.api.v2.model.GroupPhoto
import ru.zennomex.api.v2.model.Groups
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.EditPhotoCheck
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.OnReviewPhotoCheck
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.PhotoCheckState
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ResultPhotoCheck
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel

/**
 * Used as a function value from Groups to states, and keeps the context for as long as the mapper
 * lives so string resources can be read.
 */
class GroupsToStatesMapper(private val context: Context) : (Groups) -> List<PhotoCheckState> {

    override fun invoke(networkModel: Groups): List<PhotoCheckState> =
        networkModel.groups.map {
            // Only the three listed group types are supported; any other value throws
            // IllegalStateException through error, which aborts the mapping of the whole response,
            // not just this group.
            val type = when (it.type) {
                Group.TypeEnum.URGENT_CHECK -> PhotoCheckGroupType.URGENT_CHECK
                Group.TypeEnum.REGULAR_CONTROL -> PhotoCheckGroupType.PHOTO_CONTROL
                Group.TypeEnum.BRAND_CONTROL -> PhotoCheckGroupType.BRAND_CONTROL
                else -> error("Not Supported Group Type")
            }
            // Photos are editable only while the group is still in the initial status, so this
            // flag is true in the first branch and false in the processing and success branches.
            val isActionAvailability = it.checkStatus == Group.CheckStatusEnum.INITIAL
            when (it.checkStatus) {
                Group.CheckStatusEnum.INITIAL -> {
                    val subtitle = it.subtitle
                    // Each nullable photo field falls back to an empty string, so display models
                    // never carry null text or links; the photo's type value serves as its id.
                    val showPhotos = it.photos.map { photo ->
                        val tag = photo.type.value
                        val photoUrl = photo.url ?: ""
                        val photoTextPreview = photo.title ?: ""
                        val photoIconPreviewDark= photo.typePreviewUrlDark ?: ""
                        val photoIconPreviewLight = photo.typePreviewUrlLight ?: ""
                        val photoPreviewIcon = photo.cameraPreviewIcon ?: ""
                        val photoPreviewText = photo.imagePreviewText ?: ""
                        val cameraType = mapCameraType(photo.cameraType)
                        ShowPhotoModel(
                            groupType = type,
                            id = tag,
                            url = photoUrl,
                            title = photoTextPreview,
                            isEditMode = isActionAvailability,
                            previewUrlLight = photoIconPreviewLight,
                            previewUrlDark = photoIconPreviewDark,
                            cameraPreviewIcon = photoPreviewIcon,
                            imagePreviewText = photoPreviewText,
                            cameraType = cameraType
                        )
                    }.toList()
                    // The required count equals the number of photos in the group and nothing is
                    // taken yet, e.g. a group with three photos starts at 0 of 3.
                    val numberRequiredPhotos = it.photos.size
                    val isDeadline = it.isHasDeadline
                    EditPhotoCheck(
                        groupType = type,
                        subtitle = subtitle,
                        itemsList = showPhotos,
                        currentCount = 0,
                        maxCount = numberRequiredPhotos,
                        hasDeadline = isDeadline
                    )
                }

                // The processing and success branches build photo models the same way as the
                // initial branch; only the wrapping state and its subtitle differ.
                Group.CheckStatusEnum.PROCESSING -> {
                    // The server subtitle is ignored here and replaced by a fixed localized
                    // processing title from the app resources.
                    val title = context.getString(R.string.photomoderationv2_processing_title)
                    val showPhotos = it.photos.map { photo ->
                        val tag = photo.type.value
                        val photoUrl = photo.url ?: ""
                        val photoTextPreview = photo.title ?: ""
                        val photoIconPreviewDark= photo.typePreviewUrlDark ?: ""
                        val photoIconPreviewLight = photo.typePreviewUrlLight ?: ""
                        val photoPreviewIcon = photo.cameraPreviewIcon ?: ""
                        val photoPreviewText = photo.imagePreviewText ?: ""
                        val cameraType = mapCameraType(photo.cameraType)
                        ShowPhotoModel(
                            groupType = type,
                            id = tag,
                            url = photoUrl,
                            title = photoTextPreview,
                            isEditMode = isActionAvailability,
                            previewUrlLight = photoIconPreviewLight,
                            previewUrlDark = photoIconPreviewDark,
                            cameraPreviewIcon = photoPreviewIcon,
                            imagePreviewText = photoPreviewText,
                            cameraType = cameraType
                        )
                    }.toList()
                    // No counters or deadline flag are passed for groups under review.
                    OnReviewPhotoCheck(
                        groupType = type,
                        subtitle = title,
                        itemsList = showPhotos
                    )
                }

                Group.CheckStatusEnum.SUCCESS -> {
                    val subtitle = it.subtitle
                    val showPhotos = it.photos.map { photo ->
                        val tag = photo.type.value
                        val photoUrl = photo.url ?: ""
                        val photoTextPreview = photo.title ?: ""
                        val photoIconPreviewDark= photo.typePreviewUrlDark ?: ""
                        val photoIconPreviewLight = photo.typePreviewUrlLight ?: ""
                        val photoPreviewIcon = photo.cameraPreviewIcon ?: ""
                        val photoPreviewText = photo.imagePreviewText ?: ""
                        val cameraType = mapCameraType(photo.cameraType)
                        ShowPhotoModel(
                            groupType = type,
                            id = tag,
                            url = photoUrl,
                            title = photoTextPreview,
                            isEditMode = isActionAvailability,
                            previewUrlLight = photoIconPreviewLight,
                            previewUrlDark = photoIconPreviewDark,
                            cameraPreviewIcon = photoPreviewIcon,
                            imagePreviewText = photoPreviewText,
                            cameraType = cameraType
                        )
                    }.toList()
                    // Successful groups keep the server subtitle, with their photos shown
                    // read-only.
                    ResultPhotoCheck(
                        groupType = type,
                        subtitle = subtitle,
                        itemsList = showPhotos
                    )
                }
            }
        }.toList()

    /**
     * Only the front camera value maps to the front camera; null and every other value fall back
     * to the back camera.
     */
    fun mapCameraType(cte: GroupPhoto.CameraTypeEnum?): CameraFacing {
        return when (cte) {
            GroupPhoto.CameraTypeEnum.FRONT_CAMERA -> CameraFacing.FRONT_CAMERA
            else -> CameraFacing.BACK_CAMERA
        }
    }
}
