/*
 * Binds a fixed list of TaxiHouse entries to rows that show each entry's description as title and
 * its address as subtitle. Each row calls the supplied click callback with its own house.
 * onCreateViewHolder inflates one layout for every position, and getItemCount is the list size, so
 * rows are never split into different kinds.
 */
package app.blocking.addresses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import blocking.TaxiHouse
import ru.zennomex.driver.R

class TaxiHouseAdapter(
    private val priroVio: List<TaxiHouse>,
    private val clickListener: (TaxiHouse) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.blocking_address_item, parent, false)
        return TaxiHouseViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns TaxiHouseViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        (viewHolder as TaxiHouseViewHolder).bindData(priroVio[i], clickListener)
    }

    override fun getItemCount() = priroVio.size

    class TaxiHouseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val VIEW_TYPE = 0
        }

        fun bindData(taxiHouse: TaxiHouse, clickListener: (TaxiHouse) -> Unit) {
            with(itemView) {
                findViewById<TextView>(R.id.addressTitleView).text = taxiHouse.description
                findViewById<TextView>(R.id.addressSubtitleTextView).text = taxiHouse.address
                // Setting the listener on every bind replaces the one left by an earlier item, so
                // a recycled row reports its current house.
                setOnClickListener { clickListener(taxiHouse) }
            }
        }
    }
}
