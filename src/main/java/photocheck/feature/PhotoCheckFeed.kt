package photocheck.feature

import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.PhotoCheckState
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel

interface PhotoCheckFeed {
    val statusMessage: String

    /** The text shown when a group's photos could not be sent. */
    val errorMessage: String

    fun markPhotoDone(photo: ShowPhotoModel?)

    /** Puts the edited photo in place of the one with its id in the loaded checks. */
    fun savePhoto(photo: ShowPhotoModel)

    fun clearPhotoUrl(photo: ShowPhotoModel)

    fun setPhotoUrl(
        url: String,
        originalPhoto: ShowPhotoModel?
    )

    /**
     * Deletes the stored photos of one group; urgent checks then also dismiss their suggest.
     */
    fun observeChecks(groupType: PhotoCheckGroupType): lj.a_2

    /**
     * Emits each loaded list and the list again after every local edit.
     */
    fun load(): lj.o_2<List<PhotoCheckState>>
}
