package photocheck.ui

import io.reactivex.functions.Action
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel

/**
 * What the photo moderation screen does once a photo's work is done. Kind 3 (after the photo was
 * saved, ActionRunnable kind 28): the saved photo becomes the selected one, so its row in the check
 * lists is drawn again with it.
 */
class PhotoModerationAction(
    private val viewModel: PhotoModerationViewModel,
    private val photoModel: ShowPhotoModel,
    private val kind: Int
) : Action {

    override fun run() {
        when (kind) {
            3 -> viewModel.selectedPhoto.k(photoModel)
        }
    }
}
