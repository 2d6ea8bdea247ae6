/*
 * Lays out one horizontal row of public transport entries in a given parent, each entry being an
 * icon, its route-name chips and a bullet separator before every entry but the first. The public
 * builder first estimates the row width in pixels with a 14sp Paint and fixed dp sizes, then hides
 * trailing names until the estimate fits maxWidth. It hides all names of metro entries at once,
 * then one name at a time picked by selectSkipIndex. The per-entry hidden counts in namesSkipped
 * are shared by the measuring, selecting and building steps, so the estimate and the real views
 * must agree.
 */
package ru.alneria.sdk.routing

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import ru.alneria.sdk.R
import ru.alneria.sdk.routing.BriefPublicTransportCardModel.Transport
import ru.alneria.sdk.routing.BriefPublicTransportCardModel.TransportIcon
import ru.alneria.sdk.ui.dp
import ru.alneria.sdk.ui.layoutParams
import ru.alneria.sdk.ui.sp
import kotlin.math.ceil
import kotlin.math.roundToInt

@Suppress("SpreadOperator", "ComplexCondition", "ComplexMethod")
internal fun buildPublicTransportRow(parent: ViewGroup, transports: List<Transport>, maxWidth: Int) {
    if (transports.isEmpty()) {
        return
    }

    // One counter per entry, holding how many trailing names are hidden; all start at zero.
    val namesSkipped = MutableList(transports.size) { 0 }
    // Setting a metro counter to names.size makes skip return an empty list, so only the metro
    // icon stays, with no "+n" marker.
    if (measureWidth(parent.context, transports, namesSkipped) > maxWidth) {
        transports.forEachIndexed { index, transport ->
            if (transport.icon.isMetro()) {
                namesSkipped[index] = transport.names.size
            }
        }
    }
    // Each pass measures again, and the loop stops once the row fits or no name can be chosen.
    // After a break the built row may still be wider than maxWidth.
    while (measureWidth(parent.context, transports, namesSkipped) > maxWidth) {
        // Hide one more name of the chosen transport until the row fits.
        val index = selectSkipIndex(transports, namesSkipped) ?: break // Exit if there is no more to skip
        namesSkipped[index]++
    }
    buildPublicTransportRow(parent, transports, namesSkipped)
}

/**
 * True whenever there are two or more names. Otherwise the icon decides, and a Special icon is
 * judged by its fallback.
 */
val Transport.withBackground: Boolean get() = names.size > 1 || when (val icon = icon) {
    is TransportIcon.OfType -> when (icon.type) {
        PublicTransportType.BUS,
        PublicTransportType.TROLLEYBUS,
        PublicTransportType.TRAM,
        PublicTransportType.SHUTTLE_BUS,
        PublicTransportType.SPEED_TRAM -> true
        else -> false
    }
    TransportIcon.Combined -> true
    is TransportIcon.Special -> copy(icon = icon.fallback).withBackground
}

/**
 * The dp numbers here must match the layoutParams and padding used by the builders, or the fitting
 * loop will judge against the wrong width. For example, two entries with one background name each
 * give 24+4+text+16, then 20 for the separator, then 24+4+text+16.
 */
private fun measureWidth(context: Context, transports: List<Transport>, namesSkipped: List<Int>): Int {
    val paint = Paint().apply {
        textSize = context.sp(14)
    }
    var width = 0
    transports.forEachIndexed { index, transport ->
        if (index != 0) {
            width += context.dp(20 /* Separator.width + Separator.margin * 2 */)
        }
        width += context.dp(24 /* TransportIcon.width */)
        val withBackground = transport.withBackground
        val skipped = namesSkipped.getOrElse(index) { 0 }
        // The "+n" marker that skip appends is measured like any other name, because it is also
        // built as a chip.
        transport.names.skip(skipped).forEachIndexed { namesIndex, transportName ->
            width += context.dp(if (namesIndex == 0) 4 /* first TransportName.margin */ else 1 /* TransportName.margin */)
            // Rounding each name up keeps the estimate from falling short of the real text width.
            width += ceil(paint.measureText(transportName)).roundToInt()
            if (withBackground) {
                width += context.dp(16 /* TransportName.padding * 2 */)
            }
        }
    }
    return width
}

/**
 * Keeps a running best index by comparing each entry with the current winner, so the result
 * depends only on these pairwise rules.
 */
private fun selectSkipIndex(transports: List<Transport>, namesSkipped: List<Int>): Int? {
    fun String.isLong() = length > 5

    fun isBetterCandidate(a: Int, b: Int): Boolean {
        val aName = transports[a].names
        val bName = transports[b].names
        // Visible names of each entry, not counting any marker, clamped at zero.
        val aSkippedSize = maxOf(0, aName.size - namesSkipped[a])
        val bSkippedSize = maxOf(0, bName.size - namesSkipped[b])
        // An entry with no visible name counts as short.
        val aLast = if (aSkippedSize - 1 in aName.indices) aName[aSkippedSize - 1] else ""
        val bLast = if (bSkippedSize - 1 in bName.indices) bName[bSkippedSize - 1] else ""
        val aShort = !aLast.isLong()
        val bShort = !bLast.isLong()
        // If exactly one of the last visible names has more than 5 characters, that entry wins.
        // For example, "Express" beats "12". Otherwise the entry with more visible names wins, and
        // a tie goes to the higher index.
        return when {
            // Prefer hiding long names
            ((aShort || bShort) && aShort != bShort) -> !aShort
            // Prefer breaking up transport with more visible names
            aSkippedSize != bSkippedSize -> aSkippedSize > bSkippedSize
            else -> a > b
        }
    }

    var index = 0
    for (candidate in 1 until transports.size) {
        if (isBetterCandidate(candidate, index)) {
            index = candidate
        }
    }
    // Gives null when the winning entry has no name left to hide, which ends the caller's loop.
    return index.takeIf { transports[it].names.size > namesSkipped[it] } // Only skip if there is a name to skip
}

fun ImageView.setTransportIcon(icon: TransportIcon) {
    val res = icon.toResourceAndColor(context)
    setImageResource(res.first)
    // A null color clears the tint, which leaves Special drawables in their own colors.
    ImageViewCompat.setImageTintList(this, res.second?.let(ColorStateList::valueOf))
}

// Hides the last [count] names and appends a "+count" marker if any name is still visible.
private fun List<String>.skip(count: Int): List<String> {
    // For example, ["1","2","3"] with count 2 gives ["1","+2"], and with count 3 gives an empty
    // list with no marker.
    val skipped = dropLast(count)
    return if (count <= 0 || skipped.isEmpty()) skipped else skipped + "+$count"
}

/**
 * Looks up the drawable by name at run time. getIdentifier returns 0 when the name is not found,
 * which becomes null.
 */
fun TransportIcon.Special.toResource(context: Context): Int? = context.resources.getIdentifier(
    "dgis_special_transport_${name.lowercase()}",
    "drawable",
    context.packageName
).takeIf { it != 0 }

/**
 * A Special icon with no matching drawable resolves to its fallback's icon and color instead. A
 * type with no color uses the dimmed text color.
 */
private fun TransportIcon.toResourceAndColor(context: Context): Pair<Int, Int?> = when (this) {
    TransportIcon.Combined -> Pair(
        R.drawable.dgis_transport_combined,
        ContextCompat.getColor(context, R.color.dgis_card_text_dimmed)
    )
    is TransportIcon.OfType -> Pair(when (type) {
        PublicTransportType.BUS -> R.drawable.dgis_transport_bus
        PublicTransportType.TROLLEYBUS -> R.drawable.dgis_transport_trolleybus
        PublicTransportType.TRAM -> R.drawable.dgis_transport_tram
        PublicTransportType.SHUTTLE_BUS -> R.drawable.dgis_transport_shuttle_bus
        PublicTransportType.METRO -> R.drawable.dgis_transport_metro
        PublicTransportType.SUBURBAN_TRAIN -> R.drawable.dgis_transport_suburban_train
        PublicTransportType.FUNICULAR_RAILWAY -> R.drawable.dgis_transport_funicular_railway
        PublicTransportType.MONORAIL -> R.drawable.dgis_transport_monorail
        PublicTransportType.WATERWAY_TRANSPORT -> R.drawable.dgis_transport_waterway
        PublicTransportType.CABLE_CAR -> R.drawable.dgis_transport_cable_car
        PublicTransportType.SPEED_TRAM -> R.drawable.dgis_transport_tram
        PublicTransportType.PREMETRO -> R.drawable.dgis_transport_premetro
        PublicTransportType.LIGHT_METRO -> R.drawable.dgis_transport_light_metro
        PublicTransportType.AEROEXPRESS -> R.drawable.dgis_transport_aeroexpress
        PublicTransportType.MOSCOW_CENTRAL_RING -> R.drawable.dgis_transport_mcc
        PublicTransportType.MOSCOW_CENTRAL_DIAMETERS -> R.drawable.dgis_transport_mcd
    }, color?.argb ?: ContextCompat.getColor(context, R.color.dgis_card_text_dimmed))
    is TransportIcon.Special -> toResource(context)?.let { Pair(it, null) } ?: fallback.toResourceAndColor(context)
}

/**
 * Adds views in the same order and with the same sizes that measureWidth assumes.
 */
private fun buildPublicTransportRow(
    parent: ViewGroup,
    transports: List<Transport>,
    namesSkipped: List<Int>
) {
    val context = parent.context
    transports.forEachIndexed { index, transport ->
        if (index != 0) {
            parent.addView(ImageView(context).apply {
                setImageResource(R.drawable.dgis_bullet_separator)
                layoutParams = context.layoutParams(4, 4, marginStart = 8, marginEnd = 8)
            })
        }

        parent.addView(ImageView(context).apply {
            setTransportIcon(transport.icon)
            layoutParams = context.layoutParams(24, 24)
        })
        buildPublicTransportNamesRow(context, transport, namesSkipped.getOrElse(index) { 0 }) {
            parent.addView(it)
        }
    }
}

/**
 * Here names is the count of trailing names to hide. Each chip is passed to onViewCreated in
 * order, and nothing is added to a parent here.
 */
fun buildPublicTransportNamesRow(
    context: Context,
    transport: Transport,
    names: Int = 0,
    onViewCreated: (View) -> Unit
) {
    val withBackground = transport.withBackground
    val visibleNames = transport.names.skip(names)
    visibleNames.forEachIndexed { index, name ->
        val first = index == 0
        val last = index == visibleNames.lastIndex
        onViewCreated(TextView(context).apply {
            text = name
            setSingleLine()
            setTextColor(ContextCompat.getColor(context, R.color.dgis_card_text))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            if (withBackground) {
                setBackgroundResource(
                    when {
                        first && last -> R.drawable.dgis_public_transport_name_background_single
                        first -> R.drawable.dgis_public_transport_name_background_first
                        last -> {
                            // When names are hidden, the last chip is the "+n" marker, so it gets
                            // the dimmed end shape.
                            if (names > 0) R.drawable.dgis_public_transport_name_background_last_dimmed
                            else R.drawable.dgis_public_transport_name_background_last
                        }
                        else -> R.color.dgis_public_transport_name_background
                    }
                )
                // The horizontal padding matches the 16dp that measureWidth adds per background
                // name. The vertical padding is in raw pixels.
                setPadding(context.dp(8), 1, context.dp(8), 1)
            }
            // The 4dp and 1dp start margins are the same ones measureWidth counts.
            layoutParams = context.layoutParams(marginStart = if (first) 4 else 1)
        })
    }
}
