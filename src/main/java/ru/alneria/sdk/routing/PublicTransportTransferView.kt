/*
 * Builds the Android view for one transfer card from a PublicTransportCardModel.Transfer. It
 * inflates a layout, then fills in the texts, the icon and the line colour. It adds one nested
 * PublicTransportView per transport, and it can show a boarding section with car icons and a stop
 * list that expands and collapses. Private helpers turn the model's sealed colour and icon types
 * into drawable resources and ARGB ints. The stop list state lives in a local flag shared by a
 * local function and a click listener, so each returned view toggles on its own.
 */
package ru.alneria.sdk.routing

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import ru.alneria.sdk.R
import ru.alneria.sdk.ui.layoutParams
import ru.alneria.sdk.ui.setTextAndVisibility

/**
 * The layout is inflated with a null root, so the root's XML layout params are not applied, and
 * the lint warning for that is suppressed. The caller gives the view its params when it attaches
 * it.
 */
@SuppressLint("InflateParams")
fun PublicTransportTransferView(
    context: Context,
    model: PublicTransportCardModel.Transfer
): View {
    val view = LayoutInflater.from(context).inflate(R.layout.dgis_public_transport_transfer, null)
    view.findViewById<TextView>(R.id.dgisPublicTransportTransferTitle).text = model.title
    view.findViewById<TextView>(R.id.dgisPublicTransportTransferDuration).text = model.duration
    view.findViewById<TextView>(R.id.dgisPublicTransportTransferDescription).let { textView ->
        textView.setTextAndVisibility(model.description)
        // Normal maps to the dimmed card text colour, Highlighted to the primary colour, and
        // WithValue to its own ARGB.
        textView.setTextColor(model.descriptionColor.toColor(context))
    }

    view.findViewById<ImageView>(R.id.dgisPublicTransportTransferIcon)
        .setTransferIcon(model.icon)

    view.findViewById<View>(R.id.dgisPublicTransportTransferLine).let { line ->
        val lineColor = model.lineColor
        // With no line colour, the line is set to GONE rather than left blank, so it takes no
        // space.
        if (lineColor != null) {
            line.setBackgroundColor(model.lineColor.toColor(context))
        } else {
            line.visibility = View.GONE
        }
    }

    view.findViewById<ViewGroup>(R.id.dgisPublicTransportTransferTransports).also {
        // Each transport gets its own full-width PublicTransportView, with 16 passed as the bottom
        // margin to the layoutParams helper.
        for (transport in model.transports) {
            it.addView(
                PublicTransportView(context, transport).apply {
                    layoutParams = context.layoutParams(
                        width = ViewGroup.LayoutParams.MATCH_PARENT,
                        bottom = 16
                    )
                }
            )
        }
    }

    view.findViewById<View>(R.id.dgisPublicTransportTransferBoardingGroup).apply {
        visibility = if (model.boardingDescription != null) View.VISIBLE else View.GONE
    }
    // The description and car row are filled only when boardingDescription is non-null, so cars is
    // ignored otherwise.
    if (model.boardingDescription != null) {
        view.findViewById<TextView>(R.id.dgisPublicTransportTransferBoardingDescription).also {
            it.text = model.boardingDescription
        }
        view.findViewById<ViewGroup>(R.id.dgisPublicTransportTransferBoardingCars).also {
            buildCarsRow(it, model.cars)
        }
    }

    // Stops start collapsed. This flag is captured by both updateStopsView and the click listener.
    var expanded = false
    fun updateStopsView() {
        // When expanded, the stops are joined one per line, for example ["A", "B"] becomes "A\nB".
        // When collapsed, null is passed instead.
        view.findViewById<TextView>(R.id.dgisPublicTransportTransferStops).setTextAndVisibility(
            if (expanded) model.stops.joinToString("\n") else null
        )
        view.findViewById<View>(R.id.dgisPublicTransportTransferExpandStopsIcon).also {
            it.visibility = if (model.stops.isEmpty()) View.GONE else View.VISIBLE
            // The icon turns 180 degrees while expanded.
            it.rotation = if (expanded) 180f else 0f
        }
    }
    view.findViewById<View>(R.id.dgisPublicTransportTransferStopGroup).also {
        // Visibility depends on stopCount, while clickability depends on stops. So the group can
        // be shown but not toggle when stops is empty.
        it.visibility = if (model.stopCount != null) View.VISIBLE else View.GONE
        if (model.stops.isNotEmpty()) {
            it.setOnClickListener {
                expanded = !expanded
                updateStopsView()
            }
        }
    }
    if (model.stopCount != null) {
        view.findViewById<TextView>(R.id.dgisPublicTransportTransferStopCount).text =
            model.stopCount
        view.findViewById<TextView>(R.id.dgisPublicTransportTransferGetOffAfter)
            .setTextAndVisibility(model.getOffAfter)
    }
    // This call applies the initial collapsed state and the icon visibility before the view is
    // returned.
    updateStopsView()

    return view
}

/**
 * Adds one tinted car image per car, each with a left margin of 4. For three cars where only the
 * second is highlighted, the row is the first-car drawable dimmed, then the plain car drawable
 * highlighted, then the plain car drawable dimmed.
 */
private fun buildCarsRow(parent: ViewGroup, cars: List<PublicTransportCardModel.Car>) {
    val context = parent.context
    for ((index, car) in cars.withIndex()) {
        val colorResource = if (car.highlighted) {
            R.color.dgis_public_transport_car
        } else {
            R.color.dgis_public_transport_car_dimmed
        }
        ImageView(context).also {
            it.setImageResource(if (index == 0) R.drawable.dgis_first_subway_car else R.drawable.dgis_subway_car)
            it.layoutParams = context.layoutParams(
                left = 4
            )
            ImageViewCompat.setImageTintList(
                it,
                ContextCompat.getColorStateList(context, colorResource)
            )
            parent.addView(it)
        }
    }
}

/**
 * A null colour gives a null tint list, so the Start and Finish icons draw untinted.
 */
private fun ImageView.setTransferIcon(icon: PublicTransportCardModel.TransferIcon) {
    val (resource, color) = icon.toResourceAndColor(context)
    setImageResource(resource)
    ImageViewCompat.setImageTintList(
        this,
        color?.let { ColorStateList.valueOf(it) }
    )
}

private fun PublicTransportCardModel.RouteColor.toColor(context: Context): Int {
    return when (this) {
        PublicTransportCardModel.RouteColor.Normal -> ContextCompat.getColor(context, R.color.dgis_public_transport_line)
        PublicTransportCardModel.RouteColor.Dimmed -> ContextCompat.getColor(context, R.color.dgis_public_transport_line_dimmed)
        is PublicTransportCardModel.RouteColor.WithValue -> value.argb
    }
}

/**
 * Start and Finish use fixed drawables with no tint, Empty is tinted with its own RouteColor, and
 * Transport defers to the transport icon mapping.
 */
private fun PublicTransportCardModel.TransferIcon.toResourceAndColor(context: Context): kotlin.Pair<Int, Int?> {
    return when (this) {
        PublicTransportCardModel.TransferIcon.Start -> R.drawable.dgis_transfer_a to null
        PublicTransportCardModel.TransferIcon.Finish -> R.drawable.dgis_transfer_b to null
        is PublicTransportCardModel.TransferIcon.Empty -> R.drawable.dgis_transfer_empty to color.toColor(context)
        is PublicTransportCardModel.TransferIcon.Transport -> {
            transportIcon.toTransferResourceAndColor(context)
        }
    }
}

/**
 * Combined uses the normal line colour. OfType picks a drawable by transport type: SPEED_TRAM
 * reuses the tram drawable, and METRO and the two Moscow types use dgis_transport_ drawables.
 */
private fun BriefPublicTransportCardModel.TransportIcon.toTransferResourceAndColor(
    context: Context
): kotlin.Pair<Int, Int?> = when (this) {
    BriefPublicTransportCardModel.TransportIcon.Combined -> {
        val color = ContextCompat.getColor(context, R.color.dgis_public_transport_line)
        R.drawable.dgis_transfer_combined to color
    }

    is BriefPublicTransportCardModel.TransportIcon.OfType -> {
        val resource = when (type) {
            PublicTransportType.BUS -> R.drawable.dgis_transfer_bus
            PublicTransportType.TROLLEYBUS -> R.drawable.dgis_transfer_trolleybus
            PublicTransportType.TRAM -> R.drawable.dgis_transfer_tram
            PublicTransportType.SHUTTLE_BUS -> R.drawable.dgis_transfer_shuttle_bus
            PublicTransportType.METRO -> R.drawable.dgis_transport_metro
            PublicTransportType.SUBURBAN_TRAIN -> R.drawable.dgis_transfer_suburban_train
            PublicTransportType.FUNICULAR_RAILWAY -> R.drawable.dgis_transfer_funicular_railway
            PublicTransportType.MONORAIL -> R.drawable.dgis_transfer_monorail
            PublicTransportType.WATERWAY_TRANSPORT -> R.drawable.dgis_transfer_waterway
            PublicTransportType.CABLE_CAR -> R.drawable.dgis_transfer_cable_car
            PublicTransportType.SPEED_TRAM -> R.drawable.dgis_transfer_tram
            PublicTransportType.PREMETRO -> R.drawable.dgis_transfer_premetro
            PublicTransportType.LIGHT_METRO -> R.drawable.dgis_transfer_light_metro
            PublicTransportType.AEROEXPRESS -> R.drawable.dgis_transfer_aeroexpress
            PublicTransportType.MOSCOW_CENTRAL_RING -> R.drawable.dgis_transport_mcc
            PublicTransportType.MOSCOW_CENTRAL_DIAMETERS -> R.drawable.dgis_transport_mcd
        }
        // The icon's own colour wins; without one, the normal line colour is used.
        resource to (color?.argb ?: ContextCompat.getColor(context, R.color.dgis_public_transport_line))
    }

    is BriefPublicTransportCardModel.TransportIcon.Special -> {
        // Special uses its own untinted resource when toResource gives one. Otherwise it recurses
        // into its fallback icon, which may be any of these three kinds.
        val resource = toResource(context)
        if (resource != null) {
            resource to null
        } else {
            fallback.toTransferResourceAndColor(context)
        }
    }
}

/**
 * Maps a TextColor to ARGB. The named cases read colour resources through ContextCompat.
 */
private fun PublicTransportCardModel.TextColor.toColor(context: Context): Int {
    return when (this) {
        PublicTransportCardModel.TextColor.Normal -> ContextCompat.getColor(context, R.color.dgis_card_text_dimmed)
        PublicTransportCardModel.TextColor.Highlighted -> ContextCompat.getColor(context, R.color.dgis_primary)
        is PublicTransportCardModel.TextColor.WithValue -> value.argb
    }
}
