/*
 * Shows a mixed list of tariffs and services, with ListAdapter computing list differences off the
 * main thread. Each item's class picks a view type, that type picks a layout and holder, and
 * binding attaches fresh click handlers for the item before pushing its model into the view. Every
 * bound item view is also stored in the fragment's ViewCache under its position, which the
 * RecyclerView queries when it lays out that position.
 */
package app.tariff2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model2.ServiceModel
import app.model2.TariffItem
import app.model2.TariffModel
import map.widget.ClickDispatcher
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.ServiceView
import ru.zennomex.driver.wilhelm.design.system.component.TariffView

class TariffsAdapter(
    private val viewCache: TariffsFragment.ViewCache,
    private val clickListener: TariffClickListener,
) : ListAdapter<TariffItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        @SuppressLint("DiffUtilEquals")
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TariffItem>() {
            override fun areItemsTheSame(oldItem: TariffItem, newItem: TariffItem): Boolean {
                // Items match only when both are services with equal serviceId or both are tariffs
                // with equal id. A service and a tariff never match, even with equal ids.
                if (oldItem is ServiceModel && newItem is ServiceModel) {
                    return oldItem.serviceId == newItem.serviceId
                }
                if (oldItem is TariffModel && newItem is TariffModel) {
                    return oldItem.id == newItem.id
                }
                return false
            }

            override fun areContentsTheSame(oldItem: TariffItem, newItem: TariffItem): Boolean {
                // Relies on equals of the item classes to decide whether a matched item is
                // rebound; the suppressed lint check concerns this comparison.
                return oldItem == newItem
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so ServiceModel and TariffModel cover every TariffItem. The
        // enum ordinal serves as the view type.
        return when (getItem(position)) {
            is ServiceModel -> TariffItemType.SERVICE.ordinal
            is TariffModel -> TariffItemType.TARIFF.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Overwrites whatever view was cached for this position, so the cache holds the last view
        // bound at each position.
        viewCache.views[position] = holder.itemView
        if (holder is TariffViewHolder) {
            // The cast holds because a TariffViewHolder is created only for the TARIFF view type,
            // which only a TariffModel yields.
            val tariff = getItem(position) as TariffModel
            holder.tariffView.apply {
                // New listener objects are built on every bind and capture the current item, so a
                // reused view reports the item it now shows.
                setOnClickListener(ClickDispatcher(clickListener, tariff))
                setOptionClickListener(CheckedChangeListener(clickListener, tariff))
                setTariffModel(tariff)
            }
        } else if (holder is ServiceViewHolder) {
            val service = getItem(position) as ServiceModel
            holder.serviceView.apply {
                setOnClickListener(ClickDispatcher(clickListener, service))
                setOptionsOnClickListener(TariffOptionClickHandler(clickListener, service))
                setServiceModel(service)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Only the two ordinals from getItemViewType are expected; any other view type throws.
        val holder = when (viewType) {
            TariffItemType.SERVICE.ordinal -> ServiceViewHolder(
                layoutInflater.inflate(
                    R.layout.tariffs_service_item_view, parent, false
                )
            )
            TariffItemType.TARIFF.ordinal -> TariffViewHolder(
                layoutInflater.inflate(
                    R.layout.tariffs_tariff_item_view, parent, false
                )
            )
            else -> throw IllegalStateException()
        }
        return holder
    }

    class TariffViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looks up the child view once per holder, so binding does no view lookups.
         */
        val tariffView: TariffView = itemView.findViewById(R.id.tariffView)
    }

    class ServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val serviceView: ServiceView = itemView.findViewById(R.id.serviceView)
    }
}
