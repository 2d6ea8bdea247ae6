/*
 * Extension helpers that turn a route's public-transport transfers into card data: vehicle types,
 * names, colours, icons, transfer counts and durations. Each transfer is judged only by its first
 * route part. A transfer counts as walking when that part is missing or has no vehicles. Durations
 * are read from the traffic duration attribute at route points and formatted for the UI.
 */
@file:JvmName("BriefPublicTransportCardModelKt")

package ru.alneria.sdk.routing

import android.content.Context

import ru.alneria.sdk.Duration
import ru.alneria.sdk.R
import ru.alneria.sdk.map.Color

fun PublicTransportTransfer.getFirstTransport(): PublicTransportInfo? {
    return this.routeParts.let{
        if (!it.isEmpty()) {
            it.first().transports?.firstOrNull()
        } else null
    }
}

private fun PublicTransportTransfer.getOnFoot(): Boolean {
    return this.routeParts.let{
        it.isEmpty() || it.first().transports.isEmpty()
    }
}

private fun PublicTransportTransfer.getRouteLogo(): String? {
    return this.getFirstTransport()?.routeLogo
}

fun PublicTransportTransfer.getTransportTypes(): Set<PublicTransportType> {
    if (this.routeParts.isEmpty()) {
        return emptySet()
    }
    return this.routeParts
        .first()
        .transports
        .map { it.type }
        .toSet()
}

/**
 * Names are gathered into a set, so duplicates across vehicles are dropped while first-seen order
 * is kept.
 */
internal fun PublicTransportTransfer.getTransportNames(): List<String> {
    if (this.routeParts.isEmpty()) {
        return emptyList()
    }
    val names = this.routeParts
        .first()
        .transports
        .flatMapTo(mutableSetOf()) { it.names }
    return names.toList()
}

fun PublicTransportTransfer.getColor(): Color? {
    return this.getFirstTransport()?.color?.let { Color(it.toInt()) }
}

fun PublicTransportType.isMetro(): Boolean {
    return this == PublicTransportType.METRO
            || this == PublicTransportType.LIGHT_METRO
            || this == PublicTransportType.MOSCOW_CENTRAL_DIAMETERS
            || this == PublicTransportType.MOSCOW_CENTRAL_RING
}

/**
 * Combined is never metro, and Special defers to its fallback.
 */
fun BriefPublicTransportCardModel.TransportIcon.isMetro(): Boolean {
    return when(this) {
        is BriefPublicTransportCardModel.TransportIcon.Combined -> false
        is BriefPublicTransportCardModel.TransportIcon.OfType -> type.isMetro()
        is BriefPublicTransportCardModel.TransportIcon.Special -> fallback.isMetro()
    }
}

/**
 * Zero first-part types give null, one type gives OfType with a colour only for metro-like types,
 * and several give Combined. A non-empty route logo on the first vehicle then wraps that result in
 * Special.
 */
fun PublicTransportTransfer.getTransportIcon(): BriefPublicTransportCardModel.TransportIcon? {
    return this
        .run {
            this.getTransportTypes().let {
                when(it.size) {
                    0 -> null
                    1 -> it.single().let { type ->
                        BriefPublicTransportCardModel.TransportIcon.OfType(type, if (type.isMetro()) getColor() else null)
                    }
                    else -> BriefPublicTransportCardModel.TransportIcon.Combined
                }
            }
        }
        .takeIf { null != it }
        ?.let {
            getRouteLogo()?.takeIf { routeLogo ->
                routeLogo.isNotEmpty()
            }
                ?.let { routeLogo ->
                    BriefPublicTransportCardModel.TransportIcon.Special(routeLogo, it)
                } ?: it

        }
}

internal fun TrafficRoute.getEstimatedDuration(): Duration =
    this.traffic.durations.calculateDuration(RoutePoint(RouteDistance(0)))

/**
 * Subtracts the end value from the start value, so the result is positive when the duration
 * attribute decreases along the route.
 */
private fun calculateDuration(
    durations: SecondsRouteLongAttribute,
    entry: PublicTransportTransferRouteLongEntry
): Duration = durations.calculateDuration(entry.point) - durations.calculateDuration(entry.point + entry.length)

/**
 * Sums the durations of walking transfers only.
 */
internal fun TrafficRoute.getOnFootDuration(): Duration =
    this.traffic.durations.let { durations ->
        this.route.publicTransportTransfers.entries.fold(Duration.ZERO) { duration, entry ->
            if (entry.value.getOnFoot()) duration + calculateDuration(durations, entry) else duration
        }
    }

/**
 * Minutes are floored at 1, so sub-minute durations show as 1 min. For example, 135 minutes gives
 * hours 2 and prints 2, the hours label, 15 and the minutes label.
 */
fun Duration.toUiString(context: Context): String =
    inMinutes.coerceAtLeast(1).let { min ->
        when (val hours = inHours) {
            in 1..Long.MAX_VALUE -> "${hours} ${context.getString(R.string.dgis_h__hours)} ${min - hours * 60} ${context.getString(R.string.dgis_min__minutes)}"
            else -> "${min} ${context.getString(R.string.dgis_min__minutes)}"
        }
    }

/**
 * One ride needs no transfer, so the count is vehicle legs minus one: 3 rides give 2, and 0 or 1
 * give 0.
 */
internal fun List<PublicTransportTransferRouteLongEntry>.getTransferCount(): Int {
    return count { !it.value.getOnFoot() }
        .minus(1)
        .coerceAtLeast(0)
}
