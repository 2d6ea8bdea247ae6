package ru.alneria.sdk.routing

import android.content.Context
import java.util.Locale
import ru.alneria.sdk.Duration
import ru.alneria.sdk.R
import ru.alneria.sdk.map.Color

internal val PublicTransportTransfer.transports: List<BriefPublicTransportCardModel.Transport>
    get() {
        if (routeParts.isEmpty()) return emptyList()
        return routeParts.last().transports.map {
            BriefPublicTransportCardModel.Transport(
                icon = BriefPublicTransportCardModel.TransportIcon.OfType(
                    publicTransportType = it.type,
                    color = if (it.type.isMetro) getColor() else null
                ),
                names = it.names
            )
        }
    }

internal val PublicTransportTransfer.boardingDescription: String?
    get() = firstTransport?.boardingSuggest
        ?.takeIf { it.isNotEmpty() }
        ?.capitalize(Locale.ROOT)

// Five cars, each marked when its number is among the suggested ones
internal val PublicTransportTransfer.cars: List<PublicTransportCardModel.Car>
    get() = firstTransport
        ?.takeIf { it.boardingSuggest.isNotEmpty() }
        ?.let { it.suggestedCarNumbers to 5 }
        ?.let { (activeCars, totalCars) ->
            buildList(capacity = totalCars) {
                repeat(totalCars) { index ->
                    add(PublicTransportCardModel.Car(activeCars.contains(1 + index)))
                }
            }
        }
        .orEmpty()

internal val PublicTransportTransfer.stops: List<String>
    get() = if (routeParts.isEmpty()) emptyList()
    else routeParts.last().intermediateStops.map { it.name }

internal val Set<PublicTransportType>.useStationsInsteadOfStops: Boolean
    get() = singleOrNull()
        ?.let {
            when (it) {
                PublicTransportType.METRO,
                PublicTransportType.SUBURBAN_TRAIN,
                PublicTransportType.PREMETRO,
                PublicTransportType.LIGHT_METRO,
                PublicTransportType.MOSCOW_CENTRAL_RING,
                PublicTransportType.MOSCOW_CENTRAL_DIAMETERS -> true
                else -> false
            }
        }
        ?: false

internal fun BriefPublicTransportCardModel.TransportIcon.recolor(
    color: Color,
): BriefPublicTransportCardModel.TransportIcon =
    when (this) {
        BriefPublicTransportCardModel.TransportIcon.Combined -> this
        is BriefPublicTransportCardModel.TransportIcon.OfType -> copy(color = color)
        is BriefPublicTransportCardModel.TransportIcon.Special -> copy(fallback = fallback.recolor(color))
    }

internal fun Color.toRouteColor() = PublicTransportCardModel.RouteColor.WithValue(value = this)

internal fun SecondsRouteLongAttribute.calculateDuration(entry: PublicTransportTransferRouteLongEntry): Duration =
    calculateDuration(entry.point) - calculateDuration(entry.point + entry.length)

private fun RouteDistance.toUiString(context: Context) =
    maxOf(1.0, getMeters())
        .let { meters ->
            when {
                meters < 1000 -> "${meters.toInt()} ${context.getString(R.string.dgis_m__meters)}"
                else -> "${context.getString(R.string.dgis_km)}".format(meters / 1000)
            }

        }

fun PublicTransportType.toUiString(context: Context) =
    when (this) {
        PublicTransportType.BUS -> context.getString(R.string.dgis_public_transport_type_bus)
        PublicTransportType.TROLLEYBUS -> context.getString(R.string.dgis_public_transport_type_trolleybus)
        PublicTransportType.TRAM -> context.getString(R.string.dgis_public_transport_type_tram)
        PublicTransportType.SHUTTLE_BUS -> context.getString(R.string.dgis_public_transport_type_shuttle_bus)
        PublicTransportType.METRO -> context.getString(R.string.dgis_public_transport_type_metro)
        PublicTransportType.SUBURBAN_TRAIN -> context.getString(R.string.dgis_public_transport_type_suburban_train)
        PublicTransportType.FUNICULAR_RAILWAY -> context.getString(R.string.dgis_public_transport_type_funicular_railway)
        PublicTransportType.MONORAIL -> context.getString(R.string.dgis_public_transport_type_monorail)
        PublicTransportType.WATERWAY_TRANSPORT -> context.getString(R.string.dgis_public_transport_type_waterway)
        PublicTransportType.CABLE_CAR -> context.getString(R.string.dgis_public_transport_type_cable_car)
        PublicTransportType.SPEED_TRAM -> context.getString(R.string.dgis_public_transport_type_speed_tram)
        PublicTransportType.PREMETRO -> context.getString(R.string.dgis_public_transport_type_premetro)
        PublicTransportType.LIGHT_METRO -> context.getString(R.string.dgis_public_transport_type_light_metro)
        PublicTransportType.AEROEXPRESS -> context.getString(R.string.dgis_public_transport_type_aeroexpress)
        PublicTransportType.MOSCOW_CENTRAL_RING -> context.getString(R.string.dgis_public_transport_type_mcc)
        PublicTransportType.MOSCOW_CENTRAL_DIAMETERS -> context.getString(R.string.dgis_public_transport_type_mcd)
    }
