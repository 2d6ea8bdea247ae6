/*
 * Inflates one photo-check row and binds a ShowPhotoModel to its PreviewPhotoView and title text.
 * An item with no URL shows a placeholder preview chosen by night mode, along with a plus icon. An
 * item with a URL loads the photo and, in edit mode, shows the delete icon and gradient, fading
 * them in when asked. While an item is in progress, the preview cannot be clicked and the
 * placeholder icons are hidden.
 */
package photocheck

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.imageloading.loadInto
import app.sheet2.inflateView as inflateWithDefaults
import com.bumptech.glide.Glide
import photocheck.ui.DefaultGlideLoader
import photocheck.ui.ItemClickListener
import photocheck.ui.PhotoClickListener
import photocheck.ui.ShowPhotoGlideLoader
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel
import ru.zennomex.driver.feature.photomoderationv2.impl.presentation.PreviewPhotoView
import text2.StyledTextView
import app.ui.isNightMode

class PhotoViewHolder(
    parent: ViewGroup,
    private val photoPreviewClickListener: PhotoPreviewListener
) : RecyclerView.ViewHolder(parent.inflateWithDefaults(R.layout.photomoderationv2_item_photo_check)) {
    /**
     * Both views are looked up once per holder and reused on every bind.
     */
    private val previewView: PreviewPhotoView =
        itemView.findViewById(R.id.previewView)

    private val nameView: StyledTextView =
        itemView.findViewById(R.id.nameTextView)

    fun bind(
        item: ShowPhotoModel,
        groupType: PhotoCheckGroupType,
        animate: Boolean
    ) {
        val view = previewView
        val url = item.url
        // The progress bar is set before the branch, so it applies to both placeholder and photo
        // items.
        view.progressBar.isVisible = item.isProgress
        if (url.isNullOrBlank()) {
            view.deleteImageView.isVisible = false
            view.deleteImageView.isClickable = false
            // Clearing the request keeps a recycled row from keeping or later receiving the
            // previous item's photo.
            Glide.with(view.previewImageView).clear(view.previewImageView)
            // In night mode this loads previewUrlDark, otherwise previewUrlLight.
            view.sidePreviewImageView.loadInto(
                if (view.context.isNightMode()) item.previewUrlDark else item.previewUrlLight,
                tune = DefaultGlideLoader
            )
            view.setOnClickListener(PhotoClickListener(view, item, 0))
            view.sidePreviewImageView.isVisible = !item.isProgress
            view.plusImageView.isVisible = !item.isProgress
            view.gradientView.isVisible = false
        } else {
            when {
                item.isEditMode -> {
                    if (animate) {
                        // Alpha is set to 0 before the view becomes visible, so the fade starts
                        // from transparent. This path only runs when the adapter passed a payload
                        // of true.
                        view.deleteImageView.alpha = 0f
                        view.deleteImageView.isVisible = true
                        view.deleteImageView.animate().alpha(1f)
                        view.gradientView.alpha = 0f
                        view.gradientView.isVisible = true
                        view.gradientView.animate().alpha(1f)
                    } else {
                        view.deleteImageView.isVisible = true
                        view.gradientView.isVisible = true
                    }
                    view.deleteImageView.isClickable = true
                }
                else -> {
                    // Both branches set visibility and clickability explicitly because holders are
                    // recycled and may still carry an earlier item's edit-mode state.
                    view.deleteImageView.isVisible = false
                    view.deleteImageView.isClickable = false
                    view.gradientView.isVisible = false
                }
            }
            view.plusImageView.isVisible = false
            view.sidePreviewImageView.isVisible = false
            // The row's click goes to ItemClickListener, while the delete icon gets a
            // PhotoClickListener with 1, unlike the placeholder path, which passes 0.
            view.setOnClickListener(ItemClickListener(item, view, animate))
            view.deleteImageView.setOnClickListener(
                PhotoClickListener(
                    view,
                    item,
                    1
                )
            )
            view.previewImageView.loadInto(url, tune = ShowPhotoGlideLoader(item))
        }
        // This is applied after both branches, so an in-progress item cannot be clicked whichever
        // listener was set above.
        view.isClickable = !item.isProgress
        // The transition name joins the group type's name with the item id, so equal ids in
        // different groups still get distinct names.
        previewView.setPreviewTransitionName(groupType.name + item.id)

        nameView.text = item.title
        // The listener is reassigned on every bind, alongside the title.
        previewView.clickListener = photoPreviewClickListener
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
