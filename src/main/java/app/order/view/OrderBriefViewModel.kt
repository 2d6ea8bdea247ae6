/*
 * Derives the display values for one order row from an Order, a DorraTor, or both, and passes each
 * value to a holder's k. The constructor keeps both sources, and init runs updateOrder before
 * updateDorraTor. The two methods feed the same holders, so when both sources exist the DorraTor's
 * values are passed last. The exceptions are expTripTime, which only updateOrder sets, and
 * comment, which only updateDorraTor sets. Colors go through parseColor, which logs bad input and
 * falls back to transparent. The rideBoosterEnabled flag gates every ride-booster badge, cost text
 * and highlight color.
 */
package app.order.view

import android.graphics.Color
import androidx.lifecycle.v_2
import app.features4.FeatureFlags
import app.order7.DorraTor2 as DorraTor
import app.order7.OrderOption
import logging.Logger
import app.orders3.OrderLayoutType
import app.orders3.ScreenProviderSource
import ru.zennomex.driver.api.v1.entity.offer.Address
import ru.zennomex.driver.api.v1.entity.offer.Order
import app.driver.support.DateFormatter
import app.time.DateUtils2 as DateUtils

/**
 * Builds row display data from a regular Order, a DorraTor, or both.
 */
data class OrderBriefViewModel(
    var order: Order?,
    var dorraTor: DorraTor?,
    val isPriceShowingRestricted: Boolean,
    val isCollectionTimeShowingRestricted: Boolean,
    val features: FeatureFlags
) : ScreenProviderSource {

    /**
     * Every instance renders with the order item layout, whichever source it holds.
     */
    override fun screenProvider() = OrderLayoutType.LAYOUT_ORDER_ITEM

    /**
     * The data class's equals, hashCode and copy use only the five constructor properties, so
     * these holders and the current* fields play no part in them.
     */
    val collectionTimeState = v_2<CollectionTimeState>()
    val tariffData = v_2<OrderTariffData>()
    val orderFeatures = v_2<List<OrderFeature>>()
    val collectionAddressData = v_2<OrderCollectionData>()
    val expTripTime = v_2<Int?>()
    val comment = v_2<String>()
    val priceData = v_2<OrderPriceData>()
    val isBurned = v_2<Boolean>()
    val appearanceData = v_2<OrderAppearanceData>()

    /**
     * Starts as the constructor value and is reassigned, even to null, by every updateOrder call.
     * The order constructor property itself never changes after that.
     */
    @JvmField var currentOrder: Order? = order
    var currentDorraTor: DorraTor? = dorraTor

    /**
     * Order comes first, so for the shared holders the DorraTor-derived values are the last ones
     * passed to k.
     */
    init {
        updateOrder(order)
        updateDorraTor(dorraTor)
    }

    /**
     * Null or empty input returns TRANSPARENT without logging. Input that Color.parseColor rejects
     * is logged with the order id and also yields TRANSPARENT, so the caller always gets a usable
     * Int.
     */
    fun parseColor(idHash: String?, color: String?): Int {
        if (color.isNullOrEmpty()) return Color.TRANSPARENT
        return try {
            Color.parseColor(color)
        } catch (ex: Exception) {
            logColorParseError(ex, color, idHash)
            Color.TRANSPARENT
        }
    }

    /**
     * Needs both a destination address and a non-empty fixedTime. It decides whether expTripTime
     * is kept and whether the price shows fixedTime.
     */
    fun Order.hasFixedTime(): Boolean = hasDestinationAddress() && fixedTime.isNotEmpty()

    fun logColorParseError(ex: Exception, color: String?, idHash: String?) {
        Logger.appLogger.error(Throwable(ex), "Unable to parse color %s of the order %s", color, idHash)
    }

    /**
     * A null argument clears currentDorraTor but returns before any holder is touched, so the
     * holders keep their previous values.
     */
    fun updateDorraTor(dorraTor: DorraTor?) {
        currentDorraTor = dorraTor
        if (dorraTor == null) return

        // DorraTor rows never show a collection time, so this replaces anything updateOrder set.
        collectionTimeState.k(CollectionTimeState.Hidden)

        // idHash is used only for log messages here.
        val idHash = dorraTor.idHash.orEmpty()
        val tariff = dorraTor.tariff
        val tariffName = tariff?.name.orEmpty()

        val backgroundDayColor = parseColor(idHash, tariff?.backgroundColorDay)
        val backgroundNightColor = parseColor(idHash, tariff?.backgroundColorNight)

        // Unlike parseColor, a missing value still goes to Color.parseColor. Any failure is logged
        // and gives null rather than TRANSPARENT, so OrderTariffData receives a null text color.
        val dayTextColor = try {
            Color.parseColor(tariff?.textColorDay)
        } catch (ex: Exception) {
            logColorParseError(ex, tariff?.textColorDay, idHash)
            null
        }

        val nightTextColor = try {
            Color.parseColor(tariff?.textColorNight)
        } catch (ex: Exception) {
            logColorParseError(ex, tariff?.textColorNight, idHash)
            null
        }

        // The DorraTor supplies one tariff name, which fills both the full and the short name.
        tariffData.k(
            OrderTariffData(
                backgroundDayColor, backgroundNightColor,
                dayTextColor, nightTextColor,
                tariffName, tariffName
            )
        )

        val options = dorraTor.options
        orderFeatures.k(mutableListOf<OrderFeature>().apply {
            // Without options only two badges are possible. For example, a comment of "gate 3"
            // gives [HAS_COLLECTION_COMMENT, CACHE_PAYMENT]. A ride booster is ignored in this
            // branch even when the flag is on.
            if (options.isNullOrEmpty()) {
                if (!dorraTor.comment.isNullOrBlank()) {
                    add(OrderFeature.HAS_COLLECTION_COMMENT)
                }
                add(OrderFeature.CACHE_PAYMENT)
            } else {
                // With options, badges are appended in the order checked. A single payment badge
                // always comes last.
                if (features.rideBoosterEnabled.value && dorraTor.rideBooster != null) {
                    add(OrderFeature.RIDE_BOOSTER)
                }
                if (options.contains(OrderOption.BABY_SEAT)) {
                    add(OrderFeature.WITH_BABY_SEAT)
                }
                if (options.contains(OrderOption.ANIMAL)) {
                    add(OrderFeature.WITH_PET)
                }
                if (options.contains(OrderOption.NO_SMOKING_DRIVER)) {
                    add(OrderFeature.NO_SMOKING)
                }
                if (options.contains(OrderOption.DEDICATED_LINE_ALLOWED)) {
                    add(OrderFeature.DEDICATED_LINE)
                }
                if (options.contains(OrderOption.SKI_TRANSPORTATION)) {
                    add(OrderFeature.SKI_TRANSPORTATION)
                }
                if (!dorraTor.comment.isNullOrBlank()) {
                    add(OrderFeature.HAS_COLLECTION_COMMENT)
                }
                // Only the card option marks the order as non-cash; any other option set counts as
                // cash.
                if (options.contains(OrderOption.PAYMENT_METHOD_CARD)) {
                    add(OrderFeature.NON_CACHE_PAYMENT)
                } else {
                    add(OrderFeature.CACHE_PAYMENT)
                }
            }
        })

        // A missing pickup address or distance becomes an empty string.
        collectionAddressData.k(
            OrderCollectionData(
                dorraTor.pickupAddress?.address.orEmpty(),
                dorraTor.distanceToPickupAddress.orEmpty()
            )
        )

        // The comment holder receives the expected duration to the destination, not the DorraTor's
        // comment text.
        comment.k(dorraTor.expectedDurationToDestination)

        // Airport wins over the coefficient. A null coefficient counts as 1.0, so only values
        // strictly above 1.0 (e.g. 1.2, but not 1.0) give COEFFICIENT. Neither branch depends on
        // isPriceShowingRestricted, and BURNING_ORDER never appears on this path.
        val attractionType =
            when {
                options?.contains(OrderOption.AIRPORT) == true -> AttractionType.AIRPORT
                (dorraTor.coefficient ?: 1.0).compareTo(1.0) > 0 -> AttractionType.COEFFICIENT
                else -> null
            }

        // The price text is passed unconditionally here. Only the booster cost text is dropped
        // when the flag is off.
        priceData.k(
            OrderPriceData(
                dorraTor.price,
                attractionType,
                dorraTor.rideBooster?.costText.takeIf { features.rideBoosterEnabled.value }
            )
        )

        // DorraTor rows are never marked as burned.
        isBurned.k(
            false
        )

        // Orders with a ride booster get fixed highlight colors
        val (backgroundColorDay, backgroundColorNight) =
            if (features.rideBoosterEnabled.value && dorraTor.rideBooster != null) {
                "#FAF8DC" to "#464131"
            } else {
                // Without a booster no background strings are set; the tariff background colors
                // live separately in tariffData.
                null to null
            }

        appearanceData.k(
            OrderAppearanceData(
                backgroundColorDay,
                backgroundColorNight,
                dorraTor.isViewed
            )
        )
    }

    /**
     * A null argument clears currentOrder but returns before any holder is touched.
     */
    fun updateOrder(order: Order?) {
        currentOrder = order
        if (order == null) return

        val collDateTs = order.collDateTs
        // The checks are ordered. The restriction hides even ASAP orders, and ASAP is checked
        // before the null timestamp, so an ASAP order without a timestamp still shows Asap. Today,
        // tomorrow and the day after show only the time. Any other day shows OtherDate with both
        // date and time.
        collectionTimeState.k(
            when {
                isCollectionTimeShowingRestricted -> CollectionTimeState.Hidden
                order.isAsap -> CollectionTimeState.Asap
                collDateTs == null -> CollectionTimeState.Hidden
                DateUtils.isToday(collDateTs) -> CollectionTimeState.SameDay(
                    DateFormatter.formatTime(
                        order
                    )
                )
                DateUtils.isTomorrow(collDateTs) -> CollectionTimeState.NextDay(
                    DateFormatter.formatTime(
                        order
                    )
                )
                DateUtils.isDayAfterTomorrow(collDateTs) -> CollectionTimeState.Scheduled(
                    DateFormatter.formatTime(
                        order
                    )
                )
                else -> CollectionTimeState.OtherDate(DateFormatter.formatDateTime(order))
            }
        )

        val idHash = order.idHash
        // Order rows never set text colors. The full and short tariff names come from separate
        // fields.
        tariffData.k(
            OrderTariffData(
                parseColor(idHash, order.backgroundColorDay),
                parseColor(idHash, order.backgroundColorNight),
                null,
                null,
                order.tariffName,
                order.shortName
            )
        )

        // Badges are appended in the order checked. Unlike the DorraTor path, exactly one payment
        // badge is always added, and BALANCE_PROBLEM can follow it.
        orderFeatures.k(mutableListOf<OrderFeature>().apply {
            if (features.rideBoosterEnabled.value && order.rideBooster != null) {
                add(OrderFeature.RIDE_BOOSTER)
            }
            if (order.isD2dDelivery) {
                add(OrderFeature.D2D_DELIVERY)
            }
            if (order.deliveryInfoB2C?.hasHeavyLoadOption == true) {
                add(OrderFeature.HEAVY_LOAD)
            }
            if (order.isBabySeatRequired) {
                add(OrderFeature.WITH_BABY_SEAT)
            }
            if (order.isWithAnimal) {
                add(OrderFeature.WITH_PET)
            }
            if (order.isNoSmokingClient) {
                add(OrderFeature.NO_SMOKING)
            }
            if (order.isYellowRegNum) {
                add(OrderFeature.DEDICATED_LINE)
            }
            if (order.isSkiTransportation) {
                add(OrderFeature.SKI_TRANSPORTATION)
            }
            // Any of the three comments counts if non-empty; unlike the DorraTor check,
            // whitespace-only text also counts.
            if (!order.collComment.isNullOrEmpty() ||
                !order.serverComment.isNullOrEmpty() ||
                !order.userComment.isNullOrEmpty()
            ) {
                add(OrderFeature.HAS_COLLECTION_COMMENT)
            }
            add(
                if (order.paymentMethod.isCash()) {
                    OrderFeature.CACHE_PAYMENT
                } else {
                    OrderFeature.NON_CACHE_PAYMENT
                }
            )
            if (order.isProblemWithBalance) {
                add(OrderFeature.BALANCE_PROBLEM)
            }
        })

        // The metro name is preferred. Otherwise an Address is built and its getAddressText is
        // used; in that fallback the metro name passed in is always null.
        collectionAddressData.k(
            OrderCollectionData(
                order.collMetroName
                    ?: Address(
                        order.latitude,
                        order.longitude,
                        order.collAddressText,
                        order.collAddrTypeMenu,
                        order.collMetroName,
                        order.collComment
                    ).getAddressText(),
                order.distanceToDriverLabel.orEmpty()
            )
        )

        // The expected trip time is kept only for fixed-time orders and is null otherwise.
        expTripTime.k(if (order.hasFixedTime()) order.expTripTime else null)

        // The precedence is airport, then coefficient, then burning. Airport and burning are
        // suppressed when prices are restricted, but the coefficient is not. A coefficient of
        // "1.5" gives COEFFICIENT, while "1", an empty string or an unparseable value (which is
        // logged) gives false.
        val attractionType = when {
            // 3 is the airport address type
            order.deliveryAddrTypeMenu == 3 && !isPriceShowingRestricted -> AttractionType.AIRPORT
            order.coefficient
                ?.value
                ?.let {
                    try {
                        if (it.isEmpty()) false else it.toFloat() > 1f
                    } catch (exception: NumberFormatException) {
                        Logger.appLogger.error(
                            Throwable(exception),
                            "Invalid number format (${order.coefficient}) for coefficient. Order ${order.idHash}"
                        )
                        false
                    }
                } == true -> AttractionType.COEFFICIENT
            order.isBurnedForDriver && !isPriceShowingRestricted -> AttractionType.BURNING_ORDER
            else -> null
        }

        // Restricted rows get no cost text. Fixed-time orders show fixedTime, and all others show
        // the per-minute price string.
        priceData.k(
            OrderPriceData(
                when {
                    isPriceShowingRestricted -> null
                    order.hasFixedTime() -> order.fixedTime
                    else -> order.minutePriceString
                },
                attractionType,
                order.rideBooster?.costText.takeIf {
                    !isPriceShowingRestricted && features.rideBoosterEnabled.value
                }
            )
        )

        // This flag is set independently of attractionType, so a burned order whose prices are
        // restricted is still marked burned.
        isBurned.k(order.isBurnedForDriver)

        // Orders with a ride booster get fixed highlight colors
        val (backgroundColorDay, backgroundColorNight) =
            if (features.rideBoosterEnabled.value && order.rideBooster != null) {
                "#FAF8DC" to "#464131"
            } else {
                // Without a booster, the single raw backgroundColor string is used for both
                // themes, unparsed, unlike the parsed colors in tariffData.
                order.backgroundColor to order.backgroundColor
            }

        appearanceData.k(
            OrderAppearanceData(
                backgroundColorDay,
                backgroundColorNight,
                order.isViewed
            )
        )
    }
}
