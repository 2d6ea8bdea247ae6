/*
 * Shows a city picker list with three kinds of rows: headers, locations and a not-found message.
 * Each item's ItemType value serves as the RecyclerView view type, which picks the layout and view
 * holder. Every holder shares CityViewHolder, so binding is one call. diffCallback first matches
 * rows by type and then by id or title. Location rows pass clicks to the CityClickListener given
 * to the constructor.
 */
package registration.citylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.zennomex.driver.R
import t11.a_2

class CityListAdapter(
    private val itemClickListener: CityClickListener
) : ListAdapter<CityListItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * The view type is the row's ItemType value: 1 for a header, 2 for a location, 3 for not
     * found.
     */
    override fun getItemViewType(position: Int): Int = currentList[position].type.getViewType()

    /**
     * Any view type other than the three ItemType values throws, so a new ItemType needs its own
     * branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ItemType.HEADER.getViewType()) {
            HeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.registration_city_list_header_item, parent, false)
            )
        } else if (viewType == ItemType.LOCATION.getViewType()) {
            LocationViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.registration_city_list_location_item, parent, false),
                itemClickListener
            )
        } else if (viewType == ItemType.NOT_FOUND.getViewType()) {
            NotFoundViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.registration_city_list_not_found_item, parent, false)
            )
        } else
            throw IllegalArgumentException("Unknown viewType")

    /**
     * The cast holds because onCreateViewHolder only creates CityViewHolder subclasses, and each
     * one casts the item to its own kind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as CityViewHolder).bind(currentList[position])

    interface CityClickListener {
        fun onCityClicked(city: LocationCityListItem)
    }

    override fun getItemCount() = currentList.size

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<CityListItem>() {
            // An example: two LOCATION items with the same id but different regions are the same
            // item with changed contents, so that row is rebound.
            override fun areContentsTheSame(oldItem: CityListItem, newItem: CityListItem): Boolean {
                // Before any field is compared, a pair that areItemsTheSame rejects is passed as
                // an Exception to a_2.a.e and reported as not matching.
                return if (!areItemsTheSame(oldItem, newItem)) {
                    a_2.a.e(Exception("different items compared"))
                    false
                } else {
                    // The enum when needs no else branch. The casts rely on each shown subclass
                    // passing one fixed ItemType to CityListItem.
                    when (oldItem.type) {
                        ItemType.LOCATION -> {
                            (oldItem as LocationCityListItem) == (newItem as LocationCityListItem)
                        }
                        ItemType.HEADER -> {
                            (oldItem as HeaderCityItem).title == (newItem as HeaderCityItem).title
                        }
                        // Any two not-found rows count as equal in content, whatever their
                        // searchQuery.
                        ItemType.NOT_FOUND -> true
                    }
                }
            }

            override fun areItemsTheSame(oldItem: CityListItem, newItem: CityListItem): Boolean {
                // Rows of different types are never the same item. This check comes first, so the
                // casts below only see matching types.
                return if (oldItem.type != newItem.type) {
                    false
                } else {
                    when (oldItem.type) {
                        ItemType.LOCATION -> {
                            (oldItem as LocationCityListItem).id == (newItem as LocationCityListItem).id
                        }
                        ItemType.HEADER -> {
                            (oldItem as HeaderCityItem).title == (newItem as HeaderCityItem).title
                        }
                        ItemType.NOT_FOUND -> true
                    }
                }
            }
        }
    }

    /**
     * The shared base lets onBindViewHolder bind any row with a single cast and call.
     */
    abstract class CityViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: CityListItem)
    }

    private class NotFoundViewHolder(view: View) : CityViewHolder(view) {
        private val emptySearchTextView: TextView = view.findViewById(R.id.emptySearchTextView)

        override fun bind(item: CityListItem) {
            // Items that are not NotFoundCityListItem are ignored, so the text stays as the layout
            // set it.
            if (item is NotFoundCityListItem) {
                // The search query is put into a string resource, so the message shows what the
                // user typed.
                emptySearchTextView.text = emptySearchTextView.context.resources.getString(
                    R.string.registration_city_list_search_not_found,
                    item.searchQuery
                )
            }
        }
    }

    private class HeaderViewHolder(view: View) : CityViewHolder(view) {
        private val titleTextView: TextView = view.findViewById(R.id.titleTextView)

        override fun bind(item: CityListItem) {
            // Binding anything other than a HeaderCityItem here throws ClassCastException.
            titleTextView.text = (item as HeaderCityItem).title
        }
    }

    class LocationViewHolder(
        private val rootView: View,
        val clickListener: CityClickListener
    ) : CityViewHolder(rootView) {
        private val cityNameTextView: TextView = rootView.findViewById(R.id.cityNameTextView)
        private val regionNameTextView: TextView = rootView.findViewById(R.id.regionNameTextView)

        override fun bind(item: CityListItem) {
            val itemLocation = item as LocationCityListItem
            cityNameTextView.text = itemLocation.name
            regionNameTextView.text = itemLocation.region
            // The listener is set again on every bind, so a recycled holder reports the city it
            // currently shows, not an earlier one.
            rootView.setOnClickListener {
                clickListener.onCityClicked(itemLocation)
            }
        }

        companion object {
            const val defaultPosition = 0
        }
    }

    /**
     * The values are distinct because getItemViewType and onCreateViewHolder tell rows apart only
     * by them.
     */
    enum class ItemType(private val value: Int) {
        HEADER(1),
        LOCATION(2),
        NOT_FOUND(3);

        fun getViewType(): Int = value
    }
}
