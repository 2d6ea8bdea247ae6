package partners.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model3.OptionBase
import map.widget.ClickDispatcher
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.buttons.SelectorButtonView
import app.sheet2.inflateView as inflateWithDefaults

/** The partner choice list: PartnersViewModel's options, a click hands the option to [onItemClick]. */
class PartnersListAdapter(
    val onItemClick: (OptionBase) -> Unit
) : ListAdapter<OptionBase, PartnersListAdapter.ItemViewHolder>(diffCallback) {

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val selector: SelectorButtonView = view.findViewById(R.id.partnerSelector)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = parent.inflateWithDefaults(R.layout.registration_partner_item)
        return ItemViewHolder(view).also { holder ->
            holder.selector.textGravity = Gravity.CENTER
            holder.selector.setOnClickListener(ClickDispatcher(holder, this))
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.selector.text = currentList[position].label
        holder.selector.updateLayout()
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<OptionBase>() {
            override fun areItemsTheSame(oldItem: OptionBase, newItem: OptionBase): Boolean =
                oldItem.code == newItem.code

            override fun areContentsTheSame(oldItem: OptionBase, newItem: OptionBase): Boolean =
                oldItem.label == newItem.label
        }
    }
}
