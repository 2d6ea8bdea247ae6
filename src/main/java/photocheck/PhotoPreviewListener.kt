/*
 * Callbacks for a photo item: tapping its preview view, deleting it, or retrying it.
 */
package photocheck

import android.view.View
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel

interface PhotoPreviewListener {
    fun onPreviewClick(preview: View, model: ShowPhotoModel)

    fun onDeleteClick(model: ShowPhotoModel)

    fun onRetryClick(model: ShowPhotoModel)
}
