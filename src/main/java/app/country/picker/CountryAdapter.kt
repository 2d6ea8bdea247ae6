/*
 * Shows countries in a RecyclerView through a ListAdapter that diffs submitted lists. Each row is
 * inflated from item_country and bound to flag, name and dialing prefix. The click listener passes
 * to every view holder.
 */
package app.country.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.country.Country
import countrycode.CountryCodeViewHolder
import ru.zennomex.driver.R

class CountryAdapter(val listener: CountryClickListener) :
    ListAdapter<Country, CountryCodeViewHolder>(COUNTRY_DIFF_CALLBACK) {

    interface CountryClickListener {
        fun onCountryClick(country: Country)
    }

    companion object {
        /**
         * Rows match by full Country equality. A matched pair counts as unchanged, and is not
         * rebound, when its code is equal.
         */
        val COUNTRY_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Country>() {
            override fun areItemsTheSame(oldItem: Country, newItem: Country): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Country, newItem: Country): Boolean {
                return oldItem.code == newItem.code
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryCodeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)
        return CountryCodeViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: CountryCodeViewHolder, position: Int) {
        val country = getItem(position)
        // The holder keeps the bound country beside the listener it received in
        // onCreateViewHolder.
        holder.boundItem = country
        // Each view is nullable, so a missing view leaves that field unset without failing the
        // bind.
        holder.flagView?.text = country.flag
        holder.nameView?.text = country.name
        // A phoneCode of 7 displays as "+7".
        holder.prefixView?.text = "+${country.phoneCode}"
    }
}
