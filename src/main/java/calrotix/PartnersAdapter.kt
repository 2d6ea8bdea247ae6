/*
 * Shows each PartnerItem's title on a SelectorButtonView row and passes the tapped item to
 * onItemClick. The click listener is set once, when the holder is created, and looks up the item
 * by the holder's current adapter position, so a recycled holder reports the item it shows now.
 */
package calrotix

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import partners.PartnerItem
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.buttons.SelectorButtonView
import app.sheet2.inflateView as inflateWithDefaults

class PartnersAdapter(
    val items: List<PartnerItem>,
    val onItemClick: (PartnerItem) -> Unit
) : RecyclerView.Adapter<PartnersAdapter.PartnerViewHolder>() {

    class PartnerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val selector: SelectorButtonView = view.findViewById(R.id.partnerSelector)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PartnerViewHolder, position: Int) {
        holder.selector.text = items[position].title
        holder.selector.updateLayout()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerViewHolder {
        val view = parent.inflateWithDefaults(R.layout.registration_partner_item)
        return PartnerViewHolder(view).also { holder ->
            holder.selector.textGravity = Gravity.CENTER
            // Clicks that arrive while the holder has no position, such as during removal, are
            // ignored.
            holder.selector.setOnClickListener { if (holder.adapterPosition != RecyclerView.NO_POSITION) onItemClick(items[holder.adapterPosition]) }
        }
    }

}
