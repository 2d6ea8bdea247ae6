/*
 * A RecyclerView adapter that shows each country's name and flag text from a fixed list. Each view
 * holder finds its two text views once, when it is created, and binding fills them from the item
 * at that position. A click on a row passes that row's CountryItem to the optional callback.
 */
package registration.country

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sheet2.inflateView as inflateWithDefaults
import registration.countries.model.CountryItem
import ru.zennomex.driver.R

class CountryListAdapter(
        val list: List<CountryItem>,
        val onCountryClick: ((CountryItem) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns a CountryViewHolder for every view
        // type.
        val o = holder as CountryViewHolder
        o.nameView.text = list[position].name
        o.flagView.text = list[position].flag
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val cardView = parent.inflateWithDefaults(R.layout.registration_country_item)
        return CountryViewHolder(cardView).apply {
            itemView.setOnClickListener {
                // The position is read when the click happens, not when the holder is created, so
                // a reused holder reports its current row. Clicks are ignored while the position
                // is NO_POSITION, so the list is never indexed with -1.
                if (adapterPosition != RecyclerView.NO_POSITION) onCountryClick?.invoke(list[adapterPosition])
            }
        }
    }

    class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val nameView: TextView = itemView.findViewById(R.id.nameTextView)
        val flagView: TextView = itemView.findViewById(R.id.flagTextView)
    }
}
