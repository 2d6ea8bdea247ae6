package photocheck.repository

import android.content.Context
import io.reactivex.functions.Consumer
import photocheck.mapping.GroupsToStatesMapper
import ru.zennomex.api.v2.model.PhotoItem
import ru.zennomex.api.v2.model.UploadGroupPhotosRequest
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.PhotoCheckState
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel

/**
 * The driver's photo checks on the server (ModerationRemoteFactory 4): the groups mapped to check
 * states (GroupsToStatesMapper) and a group's photos sent for review; failures go to the error
 * handler before they reach the caller.
 */
class PhotoControlRepositoryImpl(
    private val api: PhotoModerationApi,
    private val context: Context,
    private val errorHandler: Consumer<Throwable>
) : PhotoControlRepository {

    override val statusMessage: String
        get() = context.getString(R.string.photomoderationv2_processing_title)

    override val errorMessage: String
        get() = context.getString(R.string.photomoderationv2_send_error_message)

    override fun onReviewText(): String = context.getString(R.string.photomoderationv2_processing_title)

    override fun load(): lj.w_2<List<PhotoCheckState>> =
        lj.w_2.of(api.getGroups().map(GroupsToStatesMapper(context)).doOnError(errorHandler))

    override fun saveGroup(groupType: PhotoCheckGroupType, items: List<ShowPhotoModel>): lj.a_2 {
        val request = UploadGroupPhotosRequest().documents(items.map { PhotoItem().type(it.id).url(it.url) })
        request.type = when (groupType) {
            PhotoCheckGroupType.URGENT_CHECK -> UploadGroupPhotosRequest.TypeEnum.URGENT_CHECK
            PhotoCheckGroupType.PHOTO_CONTROL -> UploadGroupPhotosRequest.TypeEnum.REGULAR_CONTROL
            PhotoCheckGroupType.BRAND_CONTROL -> UploadGroupPhotosRequest.TypeEnum.BRAND_CONTROL
        }
        return lj.a_2.of(api.uploadGroup(request).doOnError(errorHandler))
    }
}
