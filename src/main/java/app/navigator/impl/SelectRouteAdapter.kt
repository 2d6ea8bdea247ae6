/*
 * Shows route options in a RecyclerView. Lists arrive through the differ, and each row is bound so
 * that its selection flag drives its colors. Clicks are forwarded to the callback given at
 * construction. New lists go in through differ.submitList: AsyncListDiffer works out the changes
 * away from the main thread and then applies them to this adapter through
 * AdapterListUpdateCallback.
 */
package app.navigator.impl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.model2.SelectRouteItem
import app.sheet2.ViewUtils
import ru.zennomex.driver.R

class SelectRouteAdapter(
    private val onItemClick: (SelectRouteItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The differ owns the current list. Item count and binding both read differ.currentList, so
     * setting data any other way would leave the rows out of sync with it.
     */
    val differ = AsyncListDiffer(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(SelectRouteDiffCallback()).build()
    )

    override fun getItemCount() = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates a RouteViewHolder.
        holder as RouteViewHolder
        val item = differ.currentList[position]

        // The listener captures the item bound at this moment, and a later rebind replaces it.
        holder.itemView.setOnClickListener { onItemClick(item) }
        // The selection flag sets the selected state of both the row and the dot, and picks one
        // text color for both labels.
        holder.itemView.isSelected = item.isSelected
        holder.dotView.isSelected = item.isSelected
        ViewUtils.setTextColorRes(
            holder.durationText,
            if (item.isSelected) R.color.wilhelm_texts_primary_2 else R.color.wilhelm_texts_primary_1
        )
        ViewUtils.setTextColorRes(
            holder.distanceText,
            if (item.isSelected) R.color.wilhelm_texts_primary_2 else R.color.wilhelm_texts_primary_1
        )

        holder.durationText.text = item.duration
        holder.distanceText.text = item.distance
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.wilhelm_list_item_select_route, parent, false)
        return RouteViewHolder(view)
    }

    inner class RouteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val durationText: TextView = view.findViewById(R.id.durationTextView)
        val distanceText: TextView = view.findViewById(R.id.distanceTextView)
        val dotView: View = view.findViewById(R.id.dotView)
    }

    /**
     * Both checks use equals. A changed item therefore counts as a different item, and DiffUtil
     * removes and reinserts it rather than rebinding it in place.
     */
    class SelectRouteDiffCallback : DiffUtil.ItemCallback<SelectRouteItem>() {
        override fun areItemsTheSame(
            oldItem: SelectRouteItem,
            newItem: SelectRouteItem
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: SelectRouteItem,
            newItem: SelectRouteItem
        ): Boolean = oldItem == newItem
    }
}
