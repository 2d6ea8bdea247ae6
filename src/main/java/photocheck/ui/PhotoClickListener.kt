package photocheck.ui

import android.view.View
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel
import ru.zennomex.driver.feature.photomoderationv2.impl.presentation.PreviewPhotoView

/**
 * The clicks of one photo tile (PhotoViewHolder), by kind: 0 the empty slot (the preview, to take the photo),
 * 1 the delete button. Each goes to the tile's current listener.
 */
internal class PhotoClickListener(
    private val view: PreviewPhotoView,
    private val item: ShowPhotoModel,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(clicked: View) {
        val listener = view.clickListener ?: return
        when (kind) {
            0 -> listener.onPreviewClick(view, item)
            else -> listener.onDeleteClick(item)
        }
    }
}
