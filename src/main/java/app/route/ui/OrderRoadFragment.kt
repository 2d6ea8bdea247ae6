package app.route.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.road.OrderFullRoadModel
import app.model.road.OrderRoadAddressItemModel
import app.order4.Order as Order2
import app.route.host.RouteAddressHost
import ru.zennomex.driver.R

/**
 * The route dialog: a row per address of the order to navigate to, and first, where the navigator
 * takes several points, a row for the whole order. A pick goes to the parent fragment's
 * RouteDialogCallbacks through [adapter], which then dismisses this dialog.
 */
class OrderRoadFragment : DialogFragment() {

    lateinit var order: Order2

    val adapter = RouteAdapter(RouteAddressHost(this), RouteOrderHost(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        order = requireNotNull(args.getParcelable(EXTRA_ORDER))
        // In delivery only the addresses not yet completed are offered.
        val addresses = order.collectAddresses(args.getBoolean(EXTRA_IN_DELIVERY))
        if (args.getBoolean(EXTRA_WHOLE_ORDER)) {
            adapter.items.add(OrderFullRoadModel(order, addresses.joinToString(" → ") { it.addressInfo.addressText }))
        }
        addresses.mapTo(adapter.items) { OrderRoadAddressItemModel(it, it.addressInfo.addressText, null) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (inflater.inflate(R.layout.fragment_order_road, container, false) as ViewGroup).apply {
            addView(RecyclerView(context).also {
                it.layoutManager = LinearLayoutManager(context)
                it.adapter = adapter
            })
        }

    companion object {
        private const val EXTRA_ORDER = "order"
        private const val EXTRA_WHOLE_ORDER = "whole_order"
        private const val EXTRA_IN_DELIVERY = "in_delivery"

        /** [wholeOrder]: the navigator may take the order's points at once; [inDelivery]: the order's status is a delivery one. */
        @JvmStatic
        fun newInstance(order: Order2, wholeOrder: Boolean, inDelivery: Boolean) = OrderRoadFragment().apply {
            arguments = bundleOf(EXTRA_ORDER to order, EXTRA_WHOLE_ORDER to wholeOrder, EXTRA_IN_DELIVERY to inDelivery)
        }
    }
}
