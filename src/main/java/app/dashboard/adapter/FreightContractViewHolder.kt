/*
 * Builds a list row from the freight contract layout and sends taps on its freight contract text
 * to the callback passed in.
 */
package app.dashboard.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sheet2.inflateView as inflateWithDefaults
import ru.zennomex.driver.R

internal class FreightContractViewHolder(
    group: ViewGroup,
    val onFreightContractClickListener: () -> Unit
) : RecyclerView.ViewHolder(group.inflateWithDefaults(R.layout.dashboard_recent_order_item_freight_contract)) {

    init {
        // The handler is attached once at creation, so a recycled holder keeps calling the same
        // callback for whatever item it later shows.
        itemView.findViewById<View>(R.id.freightContractTextView).setOnClickListener {
            onFreightContractClickListener()
        }
    }
}
