/*
 * Binds one country row in a RecyclerView list: flag, name and prefix text views are looked up
 * lazily on first access, and taps on the whole row go to a ClickListener built from this holder.
 */
package countrycode

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.country.Country
import app.country.picker.CountryAdapter
import app.ui.click2.ClickListener
import ru.zennomex.driver.R

class CountryCodeViewHolder(
    view: View,
    val itemClickListener: CountryAdapter.CountryClickListener,
) : RecyclerView.ViewHolder(view) {

    var boundItem: Country? = null

    val flagView: TextView by lazy {
        itemView.findViewById(R.id.flagTextView)
    }

    val nameView: TextView by lazy {
        itemView.findViewById(R.id.nameTextView)
    }

    val prefixView: TextView by lazy {
        itemView.findViewById(R.id.prefixTextView)
    }

    init {
        view.setOnClickListener(ClickListener(this))
    }

    companion object {

        const val DEFAULT_TYPE = 0
    }
}
