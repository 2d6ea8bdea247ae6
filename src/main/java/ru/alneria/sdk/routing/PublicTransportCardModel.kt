/*
 * Turns a public-transport route into an ordered list of card rows: one Transfer per route
 * transfer, followed by a closing finish row. The init block walks the transfers in order and
 * carries two values between steps: the previous finish point name, used as a fallback title, and
 * the previous line colour, used for rows without an icon. Each row combines extension properties
 * declared below (transports, stops, cars, boarding text), localized strings from the Context and
 * a duration computed from the route's traffic data. A separate brief model is built from the same
 * route and context.
 */
package ru.alneria.sdk.routing

import android.content.Context
import java.util.Locale
import ru.alneria.sdk.Duration
import ru.alneria.sdk.R
import ru.alneria.sdk.map.Color

/**
 * Представляет маршрут, состоящий из переходов между транспортами.
 *
 * @param route Маршрут.
 * @param context Контекст приложения (необходим для доступа к ресурсам).
 * @param startName Название начальной точки, используемое, если оно не задано в маршруте.
 *  По умолчанию используется локализованная надпись из ресурсов.
 * @param finishName Название конечной точки, используемое, если оно не задано в маршруте.
 *  По умолчанию используется локализованная надпись из ресурсов.
 */
public class PublicTransportCardModel(
        route: TrafficRoute,
        context: Context,
        startName: String? = null,
        finishName: String? = null,
) {
    /** Краткая модель маршрута. */
    public val briefModel: BriefPublicTransportCardModel = BriefPublicTransportCardModel(route, context)

    /** Цвет линии. */
    public sealed class RouteColor {
        /** Обыкновенный цвет. */
        public object Normal : RouteColor()

        /** Приглушённый цвет. */
        public object Dimmed : RouteColor()

        /**
         * Цвет маршрута транспорта.
         *
         * @param value Значение цвета.
         */
        public data class WithValue(public val value: Color) : RouteColor()
    }

    /** Цвет текста. */
    public sealed class TextColor {
        /** Обыкновенный цвет. */
        public object Normal : TextColor()

        /** Выделенный цвет. */
        public object Highlighted : TextColor()

        /**
         * Цвет текста, определённый из информации о транспорте.
         *
         * @param value Значение цвета.
         */
        public data class WithValue(public val value: Color) : TextColor()
    }

    /**
     * Данные вагона.
     *
     * @property highlighted Признак выделения вагона.
     */
    public data class Car(
            public val highlighted: Boolean
    )

    /**
     * Иконка перехода.
     */
    public sealed class TransferIcon {
        /** Иконка начальной точки. */
        public object Start : TransferIcon()

        /** Иконка конечной точки. */
        public object Finish : TransferIcon()

        /**
         * Иконка перехода без иконки транспорта.
         *
         * @property color Цвет.
         */
        public data class Empty(public val color: RouteColor) : TransferIcon()

        /**
         * Иконка транспорта.
         *
         * @property transportIcon Иконка транспорта.
         */
        public data class Transport(public val transportIcon: BriefPublicTransportCardModel.TransportIcon) : TransferIcon()
    }

    /**
     * Данные перехода.
     *
     * @property title Текст над иконкой.
     * @property duration Продолжительность.
     * @property icon Иконка.
     * @property lineColor Цвет линии.
     * @property description Описание перехода.
     * @property descriptionColor Цвет текста описания.
     * @property transports Транспорты.
     * @property stopCount Количество остановок
     * @property getOffAfter Описание "выйти после".
     * @property stops Список остановок.
     * @property boardingDescription Описание посадки.
     * @property cars Данные о вагонах.
     */
    public data class Transfer(
            val title: String,
            val duration: String? = null,
            val icon: TransferIcon,
            val lineColor: RouteColor?,
            val description: String?,
            val descriptionColor: TextColor = TextColor.Normal,
            val transports: List<BriefPublicTransportCardModel.Transport> = listOf(),
            val stopCount: String? = null,
            val getOffAfter: String? = null,
            val stops: List<String> = listOf(),
            val boardingDescription: String? = null,
            val cars: List<Car> = listOf(),
    )

    /** Список переходов. */
    public val transfers: List<Transfer>

    /**
     * Fills transfers once, at construction. Each row depends on values carried over from the row
     * before it, so the entries must be handled in iteration order.
     */
    init {
        val traffic = route.traffic
        val durations = traffic.durations
        val entries = route.route.publicTransportTransfers.entries
        /**
         * The result holds one row per entry plus one finish row. With no entries it holds only
         * the finish row.
         */
        transfers = buildList {
            var previousTitle: String? = null
            var previousLineColor: RouteColor? = null
            for (entry in entries) {
                val transportTransfer = entry.value
                // The first transfer is the one that has no previous title yet
                val isFirst = previousTitle == null
                // Inside this initializer, the trailing startName is the constructor parameter,
                // because the local variable is not yet in scope. Title chain: the transfer's own
                // start name if it is non-empty, then the previous transfer's finish name, then
                // the parameter, then the resource. For the first entry with an empty start name
                // and a null parameter, the title becomes the resource string.
                val startName = transportTransfer.startPointName.takeIf { it.isNotEmpty() } ?: previousTitle ?: startName
                ?: context.getString(R.string.dgis_route_start)
                // This must be set after the title is chosen, so that the next entry sees this
                // transfer's finish name and the finish row can read the last one.
                previousTitle = transportTransfer.finishPointName
                val transportTypes = transportTransfer.getTransportTypes()
                val transports = transportTransfer.transports
                val hasTransports = transports.isNotEmpty()
                // True only when the set holds exactly one type and that type is metro. Here it
                // decides whether the description takes the line colour.
                val isMetro = transportTypes.size == 1 && transportTypes.first().isMetro()
                val stops = transportTransfer.stops

                // Despite its name, this holds the row description. For a walk it is the on-foot
                // distance text. For a single transport it is the type name when the transport has
                // no names, or the station name when there is one name on a metro. Otherwise it is
                // null, which makes the transport list appear instead.
                val metroName = when {
                    !hasTransports -> {
                        context.getString(R.string.dgis_on_foot_distance, entry.length.toUiString(context))
                    }

                    transports.size <= 1 -> {
                        val type = transportTypes.first()
                        val names = transports.first().names
                        when {
                            names.isEmpty() -> type.toUiString(context)
                            // A single non-metro name, such as one bus number, falls to null, so
                            // that name is shown through the transports list rather than as text.
                            names.size == 1 && type.isMetro() -> names.first()
                            else -> null
                        }
                    }

                    else -> {
                        null
                    }
                }
                // Walking segments are dimmed and mixed-type transfers use the plain colour. Only
                // a single-type transfer with a known colour gets WithValue; otherwise it falls
                // back to Normal.
                val lineColor = when {
                    !hasTransports -> {
                        RouteColor.Dimmed
                    }

                    transportTypes.size > 1 -> {
                        RouteColor.Normal
                    }

                    else -> {
                        transportTransfer.getColor()?.toRouteColor() ?: RouteColor.Normal
                    }
                }
                // The icon takes the line colour only when a concrete colour was found. Otherwise
                // the transport icon keeps its own colours. The result is null when the transfer
                // supplies no transport icon.
                val icon = transportTransfer
                        .getTransportIcon()
                        ?.let { transportIcon ->
                            when (lineColor) {
                                is RouteColor.WithValue -> transportIcon.recolor(lineColor.value)
                                else -> transportIcon
                            }
                        }
                // Seconds spent on this entry, derived from the traffic durations over the span
                // from the entry's point to its point plus its length.
                val duration = durations.calculateDuration(entry)
                // transports is filled only when the description is null, so a row never shows
                // both. stops is kept only when there are two or more intermediate stops; a single
                // stop is still reported through getOffAfter, which names the last intermediate
                // stop.
                val transfer = Transfer(
                        title = startName,
                        duration = duration.toUiString(context),
                        icon = when {
                            // The first row always shows the start icon, even if it has a
                            // transport icon. A row with no icon takes the previous row's line
                            // colour, which is why previousLineColor is updated only after the row
                            // is added.
                            isFirst -> TransferIcon.Start
                            icon != null -> TransferIcon.Transport(icon)
                            else -> TransferIcon.Empty(previousLineColor ?: RouteColor.Normal)
                        },
                        lineColor = lineColor,
                        description = metroName,
                        descriptionColor = if (isMetro) {
                            // The description takes the line colour only for a single-type metro
                            // transfer with a concrete colour. Every other case uses the normal
                            // text colour.
                            when (lineColor) {
                                is RouteColor.WithValue -> TextColor.WithValue(lineColor.value)
                                else -> TextColor.Normal
                            }
                        } else {
                            TextColor.Normal
                        },
                        transports = transports.takeIf { metroName == null }.orEmpty(),
                        stopCount = if (!hasTransports) {
                            null
                        } else {
                            // A transport segment with no intermediate stops is labelled as a
                            // direct route. A walking segment gets no stop count at all.
                            if (stops.isEmpty()) {
                                context.getString(R.string.dgis_direct_route)
                            } else {
                                // The count includes one step past the intermediate stops. For
                                // example, 3 intermediate stops give 4, which picks the plural
                                // form and is inserted into the stations or stops text.
                                val stopCount = stops.size + 1
                                val useStationsInsteadOfStops = transportTypes.useStationsInsteadOfStops
                                context.resources.getQuantityString(
                                        if (useStationsInsteadOfStops) R.plurals.dgis_stations else R.plurals.dgis_stops,
                                        stopCount,
                                        stopCount
                                )
                            }
                        },
                        getOffAfter = stops.lastOrNull()?.let { stop -> context.getString(R.string.dgis_get_off_after, stop) },
                        stops = stops.takeIf { it.size > 1 }.orEmpty(),
                        boardingDescription = transportTransfer.boardingDescription,
                        cars = transportTransfer.cars,
                )
                add(transfer)
                previousLineColor = lineColor
            }
            // Reads the finish name of the last processed transfer. An empty name, or no transfers
            // at all, falls back to the finishName parameter and then to the resource string.
            val lastTitle = previousTitle?.takeIf { it.isNotEmpty() }
                    ?: finishName ?: context.getString(R.string.dgis_route_finish)
            add(Transfer(title = lastTitle, icon = TransferIcon.Finish, lineColor = null, description = context.getString(R.string.dgis_you_have_arrived), descriptionColor = TextColor.Highlighted))
        }
    }
}

/**
 * Builds the transport list only from the last route part of the transfer. Metro transports carry
 * the transfer's colour in their icon; every other type gets a null colour.
 */
internal val PublicTransportTransfer.transports: List<BriefPublicTransportCardModel.Transport>
    get() {
        if (routeParts.isEmpty()) return emptyList()
        return routeParts.last().transports.map {
            BriefPublicTransportCardModel.Transport(
                icon = BriefPublicTransportCardModel.TransportIcon.OfType(
                    type = it.type,
                    color = if (it.type.isMetro()) getColor() else null
                ),
                names = it.names
            )
        }
    }

/**
 * Returns the first transport's boarding suggestion with its first letter uppercased under
 * Locale.ROOT, or null when there is no first transport or the suggestion is empty.
 */
internal val PublicTransportTransfer.boardingDescription: String?
    get() = getFirstTransport()?.boardingSuggest
        ?.takeIf { it.isNotEmpty() }
        ?.capitalize(Locale.ROOT)

// Five cars, each marked when its number is among the suggested ones
internal val PublicTransportTransfer.cars: List<PublicTransportCardModel.Car>
    get() = getFirstTransport()
        ?.takeIf { it.boardingSuggest.isNotEmpty() }
        ?.let { it.suggestedCarNumbers to 5 }
        ?.let { (activeCars, totalCars) ->
            buildList(capacity = totalCars) {
                // The index runs from 0 to 4 and is compared as car number index plus one. For
                // example, suggested numbers [2, 3] give highlighted flags false, true, true,
                // false, false. The list is empty when there is no first transport or when its
                // boarding suggestion is empty.
                repeat(totalCars) { index ->
                    add(PublicTransportCardModel.Car(activeCars.contains(1 + index)))
                }
            }
        }
        .orEmpty()

/**
 * Names of the intermediate stops in the last route part, in their listed order. Empty when the
 * transfer has no route parts.
 */
internal val PublicTransportTransfer.stops: List<String>
    get() = if (routeParts.isEmpty()) emptyList()
    else routeParts.last().intermediateStops.map { it.name }

/**
 * True only for a set with exactly one type that belongs to the rail group listed below. Empty
 * sets and sets with several types give false, so their counts are worded as stops.
 */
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

/**
 * Combined is returned unchanged. OfType gets a copy with the new colour. Special keeps its own
 * data and recolors its fallback icon recursively.
 */
internal fun BriefPublicTransportCardModel.TransportIcon.recolor(
    color: Color,
): BriefPublicTransportCardModel.TransportIcon =
    when (this) {
        BriefPublicTransportCardModel.TransportIcon.Combined -> this
        is BriefPublicTransportCardModel.TransportIcon.OfType -> copy(color = color)
        is BriefPublicTransportCardModel.TransportIcon.Special -> copy(fallback = fallback.recolor(color))
    }

/**
 * Wraps a concrete colour so that later steps can recolor icons and text with it.
 */
internal fun Color.toRouteColor() = PublicTransportCardModel.RouteColor.WithValue(value = this)

/**
 * Value of the attribute at the entry's start point minus its value at the entry's end point. The
 * result is positive when the attribute decreases along the route.
 */
internal fun SecondsRouteLongAttribute.calculateDuration(entry: PublicTransportTransferRouteLongEntry): Duration =
    calculateDuration(entry.point) - calculateDuration(entry.point + entry.length)

/**
 * Distances are clamped to at least one metre before formatting, so 0.4 m is shown as 1 m.
 */
private fun RouteDistance.toUiString(context: Context) =
    maxOf(1.0, meters)
        .let { meters ->
            when {
                // Below 1000 the metres are truncated, so 999.9 shows as 999. From 1000 upward,
                // the km resource is used as a format pattern with kilometres as a Double, so 1500
                // m is passed as 1.5.
                meters < 1000 -> "${meters.toInt()} ${context.getString(R.string.dgis_m__meters)}"
                else -> "${context.getString(R.string.dgis_km)}".format(meters / 1000)
            }

        }

/**
 * The when is the expression body, so it must cover every PublicTransportType. Adding a type
 * without a branch here stops compilation.
 */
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
