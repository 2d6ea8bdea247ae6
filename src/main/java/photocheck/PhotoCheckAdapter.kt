/*
 * Shows ShowPhotoModel items in a RecyclerView through ListAdapter, and each row is bound by
 * PhotoViewHolder using the adapter's fixed group type. DiffUtil matches items by id and treats
 * them as changed when they are no longer equal. A bind with a Boolean first payload passes that
 * value on as the animate flag. A bind with no payload does a full bind with animation off.
 */
package photocheck

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel

class PhotoCheckAdapter(
    private val previewClickListener: PhotoPreviewListener,
    private val groupType: PhotoCheckGroupType,
) : ListAdapter<ShowPhotoModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates PhotoViewHolder.
        val vh = (holder as PhotoViewHolder)
        val item = getItem(position)
        vh.bind(item, groupType, false)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (!payloads.isEmpty()) {
            // Only the first payload is read. If it is not a Boolean, the holder is left as it
            // was.
            if (payloads[0] is Boolean) {
                val vh = (holder as PhotoViewHolder)
                val item = getItem(position)
                vh.bind(item, groupType, payloads[0] as Boolean)
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PhotoViewHolder(parent, previewClickListener)

    /** Shows these photos (the photo-control screen's sections). */
    fun setItems(items: List<ShowPhotoModel>) = submitList(items)

    companion object {
        // The base getChangePayload is not overridden here, so a changed item is rebound with
        // empty payloads and therefore without animation.
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShowPhotoModel>() {
            override fun areContentsTheSame(oldItem: ShowPhotoModel, newItem: ShowPhotoModel): Boolean {
                return oldItem == newItem
            }

            // Two items with the same id but different fields count as one item whose content
            // changed, so the row is rebound instead of being removed and re-inserted.
            override fun areItemsTheSame(oldItem: ShowPhotoModel, newItem: ShowPhotoModel): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
