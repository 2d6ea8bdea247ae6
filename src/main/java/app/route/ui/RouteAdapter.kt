/*
 * Feeds a RecyclerView from a mutable list of road models, each either an address item or a
 * full-road item. getItemViewType maps a model to a ViewType ordinal, onCreateViewHolder turns
 * that ordinal back into a holder with the matching binding, and onBindViewHolder pushes the model
 * into that binding. Each holder installs one click listener at creation. On a click it casts its
 * host to reach the owning OrderRoadFragment, logs the action, passes the item to the parent
 * fragment if that fragment implements RouteDialogCallbacks, and then dismisses the dialog.
 */
package app.route.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractRoadItemBinding
import app.binding.ThreeTextBinding
import app.bottomsheet.ui.DialogHelper
import app.inject2.ActionLogger
import app.inject2.LogParams
import app.model.road.OrderFullRoadModel
import app.model.road.OrderRoadAddressItemModel
import app.model.road.RoadItemModel
import app.order4.Address as Address2
import app.order4.Order as Order2
import app.route.host.RouteAddressHost
import ru.zennomex.driver.R

class RouteAdapter(val addressHost: AddressHost, val orderHost: OrderHost) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    /**
     * Callers edit this list directly, so after a change they must notify the adapter themselves.
     */
    val items: MutableList<RoadItemModel> = ArrayList()



    /**
     * Ordinals are the view type ints, ADDRESS 0 and FULL_ROAD 1. Both directions go through
     * ordinal, so the two stay consistent if the enum is reordered.
     */
    enum class ViewType {
        ADDRESS,
        FULL_ROAD
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Any model other than the two handled types fails the check with IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int {
        val roadItemModel: RoadItemModel = items[position]
        return if (roadItemModel is OrderRoadAddressItemModel) {
            ViewType.ADDRESS.ordinal
        } else {
            check(roadItemModel is OrderFullRoadModel) { "Unhandled view model " + roadItemModel }
            ViewType.FULL_ROAD.ordinal
        }
    }

    /**
     * The casts rely on getItemViewType having created the matching holder for this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val roadItemModel: RoadItemModel = items[position]
        if (roadItemModel is OrderRoadAddressItemModel) {
            val addressViewHolder = holder as AddressViewHolder?
            addressViewHolder!!.binding!!.setState(roadItemModel)
        } else if (roadItemModel is OrderFullRoadModel) {
            val fullRoadViewHolder = holder as FullRoadViewHolder?
            fullRoadViewHolder!!.binding!!.setItem(roadItemModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // A viewType outside 0..1 fails at the array index before the when is reached.
        return when (val type = ViewType.values()[viewType]) {
            ViewType.ADDRESS -> {
                val binding: ThreeTextBinding? = ThreeTextBinding.inflate(inflater, parent, false)
                AddressViewHolder(binding)
            }
            ViewType.FULL_ROAD -> {
                val fullRoadBinding: AbstractRoadItemBinding? =
                    AbstractRoadItemBinding.inflate(inflater, parent, false)
                FullRoadViewHolder(fullRoadBinding)
            }
            else -> {
                throw IllegalStateException("Unhandled view type " + type)
            }
        }
    }

    inner class FullRoadViewHolder(val binding: AbstractRoadItemBinding?) : RecyclerView.ViewHolder(
        binding!!.getRoot()) {



        init {
            // Set once per holder rather than on each bind, so a recycled holder keeps the same
            // listener.
            binding!!.setListener(object : OrderListener {
                override fun onOrderClick(order: Order2) {
                    // The host wraps the route dialog fragment that owns this adapter
                    val fragment = (orderHost as RouteOrderHost).fragment as OrderRoadFragment
                    // The order snapshot is logged under the "order_" key of the parameters.
                    val params = LogParams()
                    params.putMap("order_", ActionLogger.orderSnapshotToMap(order))
                    ActionLogger.logUserContext(R.string.log_order_route_dialog_all_points_clicked, params)
                    (fragment.parentFragment as? RouteDialogCallbacks)
                        ?.onOrderClicked(order)
                    // Dismissal comes last, after the parent fragment has been looked up and told
                    // of the click.
                    DialogHelper.dismissDialog(fragment)
                }
            })
        }
    }

    inner class AddressViewHolder(val binding: ThreeTextBinding?) :
        RecyclerView.ViewHolder(binding!!.getRoot()) {



        init {
            binding!!.setAction(object : AddressListener {
                override fun onAddressClick(address: Address2) {
                    // The host wraps the route dialog fragment that owns this adapter
                    val fragment = (addressHost as RouteAddressHost).fragment as OrderRoadFragment
                    // sortedMapOf keeps keys in alphabetical order. After order_id is added the
                    // order is comment, latitude, longitude, order_id, text. A latitude such as
                    // 55.75 is stored as "55.75".
                    val params = sortedMapOf(
                        "text" to address.addressInfo.addressText,
                        "comment" to address.comment,
                        "latitude" to address.mapGeoPoint.latitude.toString(),
                        "longitude" to address.mapGeoPoint.longitude.toString()
                    )
                    params["order_id"] = fragment.order.id
                    // The cast only satisfies logUserContext's parameter type, and the values are
                    // not checked at runtime.
                    @Suppress("UNCHECKED_CAST")
                    ActionLogger.logUserContext(R.string.log_order_route_dialog_point_clicked, params as java.util.SortedMap<String, String>)
                    (fragment.parentFragment as? RouteDialogCallbacks)
                        ?.onAddressClicked(address)
                    DialogHelper.dismissDialog(fragment)
                }
            })
        }
    }

    /**
     * Marker interfaces with no members. The click handlers cast them to the concrete host types,
     * so any other implementation fails with ClassCastException.
     */
    interface AddressHost
    interface OrderHost

}
