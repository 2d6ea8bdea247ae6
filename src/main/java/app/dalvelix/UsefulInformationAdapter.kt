/*
 * Shows each UsefulInformationModel as a GoToButton row with its title, icon and color; tapping a
 * row forwards that row's DispatchAction to featureMediator.onResult. The items list is fixed at
 * construction, so count and positions come straight from it.
 */
package app.dalvelix

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.listeners.CombinedListener

import app.sheet2.inflateView as inflateWithDefaults

import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.GoToButton

class UsefulInformationAdapter(
    val featureMediator: CombinedListener,
    val items: List<UsefulInformationModel>
) : RecyclerView.Adapter<UsefulInformationAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.goToButton.setText(GoToButton.ButtonText.TitleOnly((item.title)))
        holder.goToButton.setIcon(GoToButton.IconSpec(drawable = item.icon, color = item.color))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = parent.inflateWithDefaults(R.layout.useful_information_item)

        return ItemViewHolder(view).apply {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder has no current position, such as
                // after its item was removed; such clicks are ignored instead of indexing items
                // with -1.
                if (adapterPosition != RecyclerView.NO_POSITION) featureMediator.onResult(items[adapterPosition].action)
            }
        }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val goToButton: GoToButton = itemView.findViewById(R.id.goToView)
    }
}
