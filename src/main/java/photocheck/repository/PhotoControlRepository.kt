package photocheck.repository

import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.PhotoCheckState
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel

/**
 * The driver's photo checks on the server (PhotoCheckFeedImpl reads it): their states, the status
 * line shown above them, and sending a group's photos for review (SwitchedFunction kind 25).
 */
interface PhotoControlRepository {

    val statusMessage: String

    /** The text shown when a group's photos could not be sent (PhotoSendResultObserver). */
    val errorMessage: String

    /** The subtitle of a check whose photos were sent for review (ActionRunnable kind 25). */
    fun onReviewText(): String

    fun load(): lj.w_2<List<PhotoCheckState>>

    fun saveGroup(groupType: PhotoCheckGroupType, items: List<ShowPhotoModel>): lj.a_2
}
