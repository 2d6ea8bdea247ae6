/*
 * Shows a paged list of documents mixed with date headers. Each ListItem gets a DocumentItemHolder
 * or a MonthItemHolder by its kind, and the diff callback lets paging update only the rows that
 * changed. Clicks on document rows go to the DocumentClickListener passed in.
 */
package documents2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.camera.core.c0_2
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.documents.DocumentsListDateItem as DateItem
import app.documents.DocumentsListInfoItem as InfoItem
import app.documents.ListItem
import app.list2.BaseItemHolder
import app.list2.DocumentItemHolder
import app.list2.MonthItemHolder
import app.sheet2.setRippleBackground
import app.sheet2.setRoundedStrokeBackground
import ru.zennomex.driver.R

class DocumentsListAdapter(private val clickListener: DocumentClickListener) :
    PagingDataAdapter<ListItem, BaseItemHolder>(DIFF_CALLBACK) {

    /**
     * Both view type keys go through c0_2.Z here and in onCreateViewHolder, so the two methods
     * must keep the same mapping.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is DateItem -> c0_2.Z(VIEW_TYPE_ITEM_DATE)
            is InfoItem -> c0_2.Z(VIEW_TYPE_ITEM_INFO)
            // getItem returns null for a position that is not loaded yet, so a placeholder
            // position makes this throw.
            null -> error(
                "incorrect state, expected DocumentsListInfoItem or DocumentsListDateItem"
            )
        }

    override fun onBindViewHolder(holder: BaseItemHolder, position: Int) {
        // A null item leaves the holder as it was.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemHolder =
        when (viewType) {
            c0_2.Z(VIEW_TYPE_ITEM_INFO) ->
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.documents_list_view_holder, parent, false)
                    .apply {
                        // Only document rows get the rounded stroke and ripple backgrounds.
                        setRoundedStrokeBackground()
                        setRippleBackground()
                    }
                    .let { DocumentItemHolder(it, clickListener) }

            c0_2.Z(VIEW_TYPE_ITEM_DATE) ->
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.documents_date_view_holder, parent, false)
                    .let { MonthItemHolder(it) }

            else -> throw IllegalArgumentException("Unknown viewType")
        }

    companion object {

        private const val VIEW_TYPE_ITEM_INFO = 1
        private const val VIEW_TYPE_ITEM_DATE = 2

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItem>() {

            // Called only for pairs that areItemsTheSame matched. Unequal contents make the row
            // rebind in place.
            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
                when {
                    oldItem is DateItem && newItem is DateItem -> oldItem == newItem
                    oldItem is InfoItem && newItem is InfoItem -> oldItem == newItem
                    else -> false
                }

            // Any two DateItems match here whatever their content, so their differences surface
            // only through areContentsTheSame. InfoItems match by id.
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
                when {
                    oldItem is DateItem && newItem is DateItem -> true
                    // For example, an old and a new InfoItem with id 5 match and are rebound only
                    // if they differ by ==. Different ids mean a removal and an insertion.
                    oldItem is InfoItem && newItem is InfoItem -> oldItem.id == newItem.id
                    else -> false
                }
        }
    }
}
