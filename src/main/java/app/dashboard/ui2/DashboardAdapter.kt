/*
 * Renders the dashboard as a RecyclerView of typed cards: payment, route points, rider, other
 * details, freight contract and footer. Callers fill items with pairs: the ItemType picks the view
 * holder, and the BookingState payload decides how onBindViewHolder fills it. useFragmentMap fixes
 * which of two route holders is used, one hosting a fragment from its own factory and the other a
 * SupportMapFragment. The adapter keeps the last route holder it created. Attaching a route holder
 * runs attachMap, which hands out a new map fragment, and detaching clears the map.
 */
package app.dashboard.ui2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.adapter.FooterViewHolder
import app.dashboard.adapter.FreightContractViewHolder
import app.dashboard.adapter.OtherViewHolder
import app.dashboard.adapter.PaymentViewHolder
import app.dashboard.adapter.RiderViewHolder
import app.dashboard.adapter.RoutePointsMapViewHolder
import app.dashboard.adapter.RoutePointsViewHolder
import app.places.BookingState
import app.places.PaymentState
import app.places.ScheduleState
import app.driver.model.Order2
import app.logging.AppLogger
import detailsmap.BottomSheetManager
import app.ui.loyalty.loadImage
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import map.route.EmptyRouteListener
import map.route.RouteRenderAction
import mapview.ActionListener
import mapview.MapView2
import ru.zennomex.driver.R
import java.text.SimpleDateFormat
import java.util.Locale

internal class DashboardAdapter(
    private val dataSource: BottomSheetManager,
    private val useFragmentMap: Boolean,
    private val onRetryClick: () -> Unit,
    private val onMapAttached: (containerId: Int, mapFragment: Fragment) -> Unit,
    private val mapCallbacks: ActionListener,
    private val onFreightClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The pair's type and payload must agree, because binding dispatches on the payload's class.
     * For example, a Detailed payload under RIDER meets a hard cast to PaymentViewHolder and can
     * throw ClassCastException. Nothing here calls notify, so callers must notify after changing
     * the list.
     */
    val items = mutableListOf<Pair<ItemType, Any>>()

    /**
     * Set in onCreateViewHolder and never cleared, so only the latest route holder of each kind is
     * kept for attachMap.
     */
    private var fragmentMapHolder: RoutePointsViewHolder? = null
    private var googleMapHolder: RoutePointsMapViewHolder? = null

    /**
     * View type ids are these ordinals. A new value also needs a branch in onCreateViewHolder;
     * otherwise its rows fall back to a footer and an error is logged.
     */
    internal enum class ItemType {
        PAYMENT, ROUTE_POINTS, RIDER, OTHER, FREIGHT_CONTRACT, FOOTER
    }

    /**
     * Works on the kept holder, not on whichever holder just attached. It does nothing if that
     * holder is missing or detached, or if its item has no quote. Each successful call creates a
     * new fragment and passes it with the mapContainer id to mapInitializeListener.
     */
    fun attachMap() {
        @IdRes
        val mapContainerId: Int = R.id.mapContainer
        // In fragment mode the holder's factory builds the fragment; a MapView2 result gets
        // route-render and empty view listeners before it is handed out.
        if (useFragmentMap) {
            fragmentMapHolder?.let { holder ->
                if (holder.itemView.isAttachedToWindow) {
                    val item = holder.item
                    if (item.quote != null) {
                        val mapFragment = holder.detailsMapFactory.invoke()
                        val contentMapView = mapFragment as? MapView2
                        contentMapView?.apply {
                            setDismissListener(RouteRenderAction(holder, contentMapView))
                            setViewListener(EmptyRouteListener())
                        }
                        holder.mapInitializeListener.invoke(mapContainerId, mapFragment)
                    }
                }
            }
        } else {
            googleMapHolder?.let { holder ->
                if (holder.itemView.isAttachedToWindow) {
                    val item = holder.item
                    if (item.quote != null) {
                        val mapFragment = SupportMapFragment.newInstance()
                        // The map is delivered to the holder, as OnMapReadyCallback,
                        // asynchronously and not during this call.
                        mapFragment.getMapAsync(holder)
                        holder.mapInitializeListener.invoke(mapContainerId, mapFragment)
                    }
                }
            }
        }
    }

    /**
     * Logs instead of throwing, so a wrong holder kind leaves the row unbound or the map untouched
     * rather than crashing the list.
     */
    private fun reportIllegalHolder(holder: RecyclerView.ViewHolder) {
        AppLogger.e(IllegalStateException("Illegal ViewHolder: ${holder.javaClass.name}"))
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].first.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Pair2, Detailed and Wrapped cast the holder unconditionally. Confirmed uses safe casts
        // because its holder class depends on useFragmentMap. A payload that matches no branch
        // leaves the holder as created.
        val info = items[position].second
        when (info) {
            is BookingState.Pair2 -> {
                val bookingViewHolder = holder as RiderViewHolder
                // from is used as the avatar image and to as the name; a null name falls back to
                // the str_client string.
                val image = info.from
                val name = info.to
                    ?: bookingViewHolder.itemView.context.getString(R.string.str_client)
                bookingViewHolder.riderNameText.text = name
                // For example, the name "Rider" with no image shows the letter R, while a blank
                // name shows an empty letter view.
                if (image == null) {
                    // Without an avatar the first letter of the name is shown instead
                    bookingViewHolder.riderAvatarText.text =
                        if (!name.isBlank()) name[0].toString() else null
                    bookingViewHolder.riderAvatarImage.visibility = View.INVISIBLE
                    bookingViewHolder.riderAvatarText.visibility = View.VISIBLE
                } else {
                    val avatarImageView = bookingViewHolder.riderAvatarImage
                    avatarImageView.loadImage(image)
                    avatarImageView.visibility = View.VISIBLE
                    bookingViewHolder.riderAvatarText.visibility = View.INVISIBLE
                }
            }

            is BookingState.Detailed -> {
                val paymentViewHolder = holder as PaymentViewHolder
                val context = paymentViewHolder.itemView.context
                val itemView = paymentViewHolder.itemView
                val titleTextView: TextView = itemView.findViewById(R.id.paymentTitleTextView)
                val valueTextView: TextView = itemView.findViewById(R.id.paymentValueTextView)
                // Every state except Warning shows this formatted price; Warning formats the same
                // quote through format(true, true, symbol).
                val price = info.quote.formatWithSymbol()
                // PaymentSelected picks a cash or card title and Idle a waiting title. Failure and
                // Success show the state's own message, with the price wrapped in the profit or
                // commission template.
                when (val type = info.route) {
                    is PaymentState.PaymentSelected -> {
                        titleTextView.text = when (type.paymentType) {
                            Order2.PaymentType.Cash -> context.getString(R.string.dashboard_payment_by_cash)
                            Order2.PaymentType.Cashless -> context.getString(R.string.dashboard_payment_by_card)
                        }
                        valueTextView.text = price
                    }

                    PaymentState.Idle -> {
                        titleTextView.text = context.getString(R.string.dashboard_payment_paid_waiting)
                        valueTextView.text = price
                    }

                    is PaymentState.Failure -> {
                        titleTextView.text = type.message
                        valueTextView.text = context.getString(R.string.dashboard_profit_template, price)
                    }

                    is PaymentState.Success -> {
                        titleTextView.text = type.message
                        valueTextView.text = context.getString(R.string.dashboard_commission_template, price)
                    }

                    is PaymentState.Warning -> {
                        titleTextView.text = type.message
                        val money = info.quote
                        valueTextView.text = money.format(true, true, money.currency.symbol)
                    }
                }
            }

            is BookingState.Confirmed -> {
                // Both branches bind the same fields and differ only in holder class. item is set
                // first so that a later attachMap sees this row's quote.
                if (useFragmentMap) {
                    val fragmentViewHolder = holder as? RoutePointsViewHolder
                    if (fragmentViewHolder != null) {
                        fragmentViewHolder.item = info
                        // A new StopPointsAdapter is built on every bind; null stops give an empty
                        // list.
                        val stopPointsAdapter = StopPointsAdapter(info.stops.orEmpty())
                        fragmentViewHolder.startPointAddress.text = info.from?.address
                        fragmentViewHolder.endPointText.text = info.route?.address
                        fragmentViewHolder.stopPointsList.adapter = stopPointsAdapter
                        // Without a quote the map title and container are GONE, and attachMap
                        // skips the holder, so no map is created for it.
                        if (info.quote != null) {
                            fragmentViewHolder.routeMapTitle.visibility = View.VISIBLE
                            fragmentViewHolder.mapContainer.visibility = View.VISIBLE
                        } else {
                            fragmentViewHolder.routeMapTitle.visibility = View.GONE
                            fragmentViewHolder.mapContainer.visibility = View.GONE
                        }
                    } else {
                        reportIllegalHolder(holder)
                    }
                } else {
                    val mapViewHolder = holder as? RoutePointsMapViewHolder
                    if (mapViewHolder != null) {
                        mapViewHolder.item = info
                        val stopPointsAdapter = StopPointsAdapter(info.stops.orEmpty())
                        mapViewHolder.startPointAddress.text = info.from?.address
                        mapViewHolder.endPointText.text = info.route?.address
                        mapViewHolder.stopPointsList.adapter = stopPointsAdapter
                        if (info.quote != null) {
                            mapViewHolder.routeMapTitle.visibility = View.VISIBLE
                            mapViewHolder.mapContainer.visibility = View.VISIBLE
                        } else {
                            mapViewHolder.routeMapTitle.visibility = View.GONE
                            mapViewHolder.mapContainer.visibility = View.GONE
                        }
                    } else {
                        reportIllegalHolder(holder)
                    }
                }
            }

            is BookingState.Wrapped -> {
                val otherViewHolder = holder as OtherViewHolder
                val context = otherViewHolder.itemView.context
                val itemView = otherViewHolder.itemView
                val keyTextView: TextView = itemView.findViewById(R.id.keyTextView)
                val valueTextView: TextView = itemView.findViewById(R.id.valueTextView)
                // The schedule state picks both the label and the value. Every DatedState shares
                // one HH:mm time in the device locale and differs only in its label.
                when (val details = info.schedule) {
                    is ScheduleState.DatedState -> {
                        valueTextView.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(details.date)
                        when (details) {
                            is ScheduleState.DatedState.Scheduled ->
                                keyTextView.text = context.getString(R.string.dashboard_other_order_accepted)
                            is ScheduleState.DatedState.Expired ->
                                keyTextView.text = context.getString(R.string.dashboard_other_order_serve)
                            is ScheduleState.DatedState.Postponed ->
                                keyTextView.text = context.getString(R.string.dashboard_other_ride_start)
                            is ScheduleState.DatedState.Completed ->
                                keyTextView.text = context.getString(R.string.dashboard_other_ride_finish)
                        }
                    }

                    is ScheduleState.Message2 -> {
                        keyTextView.text = context.getString(R.string.dashboard_other_block_tariff)
                        valueTextView.text = details.message
                    }

                    is ScheduleState.Count -> {
                        keyTextView.text = context.getString(R.string.dashboard_other_distance)
                        valueTextView.text =
                            context.getString(R.string.distance_long_template, details.count.toString())
                    }

                    is ScheduleState.Progress -> {
                        keyTextView.text = context.getString(R.string.dashboard_other_in_ride)
                        // For example, progress 135 gives 2 hours and 15 minutes and uses the
                        // hour-minute template. 45 gives 0 hours and the minute template, 120
                        // gives 0 minutes and the hour template, and 0 falls into the minute
                        // template.
                        val hoursInRide = details.progress / 60
                        val minutesInRide = details.progress % 60
                        valueTextView.text = when {
                            hoursInRide == 0 ->
                                context.getString(R.string.str_minute_short_template, minutesInRide)
                            minutesInRide == 0 ->
                                context.getString(R.string.str_hour_short_template, hoursInRide)
                            else ->
                                context.getString(R.string.str_hour_minute_template, hoursInRide, minutesInRide)
                        }
                    }

                    // The schedule row's value may be null (BookingState.Wrapped): nothing is bound.
                    null -> Unit
                }
            }

            else -> {
            }
        }
    }

    /**
     * ROUTE_POINTS builds the holder that matches useFragmentMap and records it for attachMap,
     * replacing any earlier one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.PAYMENT.ordinal -> PaymentViewHolder(parent)

            ItemType.ROUTE_POINTS.ordinal -> {
                if (useFragmentMap) {
                    RoutePointsViewHolder(
                        parent,
                        dataSource,
                        onMapAttached,
                        mapCallbacks
                    ).also {
                        fragmentMapHolder = it
                    }
                } else RoutePointsMapViewHolder(
                    parent,
                    onMapAttached,
                    mapCallbacks
                ).also {
                    googleMapHolder = it
                }
            }

            ItemType.RIDER.ordinal -> RiderViewHolder(parent, onRetryClick)

            ItemType.OTHER.ordinal -> OtherViewHolder(parent)

            ItemType.FREIGHT_CONTRACT.ordinal -> FreightContractViewHolder(parent, onFreightClick)

            ItemType.FOOTER.ordinal -> FooterViewHolder(parent)

            else -> {
                AppLogger.e(IllegalArgumentException("Unknown view type. BottomViewHolder setting"))
                FooterViewHolder(parent)
            }
        }
    }

    /**
     * Any route holder attaching triggers attachMap, so scrolling the card back into view builds a
     * fresh map fragment.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is RoutePointsMapViewHolder || holder is RoutePointsViewHolder) {
            attachMap()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder !is RoutePointsViewHolder && holder !is RoutePointsMapViewHolder) return

        // Fragment mode hides everything on the content map; Google mode clears the map and sets
        // MAP_TYPE_NONE so no base tiles show. The result is false, and gets logged, when the
        // holder has no map, either because its kind does not match the mode or because no map was
        // set on it yet.
        val detachResult = if (useFragmentMap) {
            val mapView = (holder as? RoutePointsViewHolder)?.contentMapView
            mapView?.hideAll()
            mapView != null
        } else {
            val googleMap = (holder as? RoutePointsMapViewHolder)?.googleMap
            googleMap?.apply {
                clear()
                mapType = GoogleMap.MAP_TYPE_NONE
            }
            googleMap != null
        }
        if (!detachResult) {
            reportIllegalHolder(holder)
        }
    }
}
