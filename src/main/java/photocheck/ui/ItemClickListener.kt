package photocheck.ui

import android.view.View
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel
import ru.zennomex.driver.feature.photomoderationv2.impl.presentation.PreviewPhotoView

/**
 * The click on a loaded photo of a tile (PhotoViewHolder): outside edit mode it opens the photo from its preview
 * image, whose transition name the holder sets; in edit mode only the delete button acts. animate is the bind's flag.
 */
internal class ItemClickListener(
    private val item: ShowPhotoModel,
    private val view: PreviewPhotoView,
    private val animate: Boolean
) : View.OnClickListener {

    override fun onClick(clicked: View) {
        if (item.isEditMode) return
        view.clickListener?.onPreviewClick(view.previewImageView, item)
    }
}
