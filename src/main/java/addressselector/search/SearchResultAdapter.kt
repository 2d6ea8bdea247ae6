/*
 * Shows address, suggest and history results in a RecyclerView, with each row kind mapped to its
 * own view type and holder. getItemViewType picks the kind from the item's class,
 * onCreateViewHolder builds the matching holder with the shared SearchEventHandler, and
 * onBindViewHolder casts the item back to that kind to fill the views and set its click listener.
 * Address rows also show a distance string chosen by range. The view type decision and the cast in
 * binding must stay in step; a mismatch throws.
 */
package addressselector.search

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.address.search.AddressItem
import app.sheet2.setTextAndRefresh
import app.ui.fill.PairClickListener
import holders.AddressViewHolder
import holders.HistoryViewHolder
import holders.SuggestViewHolder
import ru.zennomex.driver.R
import timber.log.Timber

class SearchResultAdapter(
    private val listener: SearchEventHandler
) : ListAdapter<SearchResultAdapter.Item, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<Item>() {
        /**
         * Any two items of the same class count as the same item, so a new address in place of an
         * old one is diffed as a change rather than a removal and an insertion.
         */
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem::class == newItem::class
        }

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            // The Item subclasses are data classes, so this compares the wrapped values with
            // equals.
            return oldItem == newItem
        }
    }
)
 {

    // History wraps the same address type as Address but is its own class, so it gets its own view
    // type and layout.
    sealed class Item {
        sealed class Search: Item() {
            abstract val searchResult: AddressItem
            data class Address(val value: AddressItem.Address): Search() {
                override val searchResult: AddressItem
                    get() = value
            }
            data class Suggest(val value: AddressItem.Suggest): Search() {
                override val searchResult: AddressItem
                    get() = value
            }
            data class History(val value: AddressItem.Address): Search() {
                override val searchResult: AddressItem
                    get() = value
            }

        }
    }

    // Row kinds; the view type is the ordinal
    private enum class ViewType {
        ADDRESS,
        SUGGEST,
        HISTORY
    }

    // viewType is an ordinal returned by getItemViewType; any other value throws.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.ADDRESS.ordinal -> {
                AddressViewHolder(
                    parent,
                    listener
                )
            }
            ViewType.SUGGEST.ordinal -> {
                SuggestViewHolder(
                    parent,
                    listener
                )
            }
            ViewType.HISTORY.ordinal -> {
                HistoryViewHolder(
                    parent,
                    listener
                )
            }
            else -> {
                throw IllegalStateException("Некорректный view type: $viewType")
            }
        }
    }

    // The when needs no else because Search is sealed and all three subclasses are covered.
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is Item.Search.Address -> {
                ViewType.ADDRESS.ordinal
            }
            is Item.Search.History -> {
                ViewType.HISTORY.ordinal
            }
            is Item.Search.Suggest -> {
                ViewType.SUGGEST.ordinal
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SuggestViewHolder -> {
                val item = currentList[position] as Item.Search.Suggest
                val suggest = item.value
                holder.titleView.setTextAndRefresh(suggest.title)

                // A fresh listener is set on every bind, so a recycled holder reports the item it
                // now shows.
                holder.itemView.setOnClickListener(
                    PairClickListener(
                        holder,
                        suggest
                    )
                )
            }
            is AddressViewHolder -> {
                val item = currentList[position] as Item.Search.Address
                val address = item.value

                holder.titleView.setTextAndRefresh(address.title)
                holder.subtitleView.setTextAndRefresh(address.landmark)
                // Distance is given in meters
                val meters = address.distance.value.toInt()
                val resources = holder.itemView.resources
                holder.distanceView.setTextAndRefresh(
                    when {
                        // Anything beyond 500 km is shown as a fixed 500 with the
                        // very-long-distance string, e.g. 750000 m.
                        meters > 500000 -> resources.getString(
                            R.string.address_selector_distance_very_long_distance_kilometers,
                            500.toString()
                        )
                        // Whole kilometres by integer division: 123456 m shows as 123.
                        meters > 50000 -> resources.getString(
                            R.string.address_selector_distance_kilometers,
                            (meters / 1000).toString()
                        )
                        // From 1001 to 50000 m the kilometres keep a fraction and go through
                        // DistanceFormat: 1500 m is passed as 1.5.
                        meters > 1000 -> {
                            resources.getString(
                                R.string.address_selector_distance_kilometers,
                                DistanceFormat.format.format(meters / 1000f)
                            )
                        }
                        // Zero through 1000 m shows the meter count itself, so exactly 1000 shows
                        // as 1000 meters.
                        meters >= 0 -> resources.getString(
                            R.string.address_selector_distance_meters,
                            meters.toString()
                        )
                        else -> {
                            // A negative distance is logged and shown as 0 meters.
                            Timber.d("incorrect meters value: $meters")
                            resources.getString(
                                R.string.address_selector_distance_meters,
                                "0"
                            )
                        }
                    }
                )

                holder.itemView.setOnClickListener(
                    PairClickListener(
                        holder,
                        address
                    )
                )
            }
            is HistoryViewHolder -> {
                val item = currentList[position] as Item.Search.History
                val address = item.value

                // History rows show title and landmark only, with no distance.
                holder.titleView.setTextAndRefresh(address.title)
                holder.subtitleView.setTextAndRefresh(address.landmark)

                holder.itemView.setOnClickListener(
                    PairClickListener(
                        holder,
                        address
                    )
                )
            }
            else -> {
                // Reached only if onCreateViewHolder built a holder type not handled here.
                throw IllegalStateException("Некорректный view holder: $holder")
            }
        }
    }
}
