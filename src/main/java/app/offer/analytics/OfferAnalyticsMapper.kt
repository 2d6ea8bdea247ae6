/*
 * Turns an OrderOffer2 into a flat map of analytics parameters. The offer's payload is either the
 * driver API's OrderOffer or the offers API's Offer. buildOfferAnalyticsParams derives each
 * payload-based value with its own when over these two kinds. The private helpers choose the
 * payment type and the delivery header for each kind, and caller-supplied flags and
 * staticsMapParams fill in the rest.
 */
package app.offer.analytics

import app.contact.DeliveryInfo2
import app.contact.DeliveryItemType
import app.order.offer.OrderOffer as OrderOffer2
import ru.zennomex.api.offers.v1.model.DeliveryItem
import ru.zennomex.api.offers.v1.model.DeliveryOption
import ru.zennomex.api.offers.v1.model.Offer
import ru.zennomex.api.offers.v1.model.OfferRequired
import ru.zennomex.driver.api.v1.entity.offer.OrderOffer

object OfferAnalyticsMapper {

    /**
     * Keys whose values are null stay in the result. A payload of neither known type gives 0
     * additional points and null for every other payload-derived value.
     */
    fun buildOfferAnalyticsParams(
        offer: OrderOffer2<*>,
        deviceScreenBlocked: Boolean,
        screenType: String?,
        activeOrder: Boolean,
        preorderHeader: Boolean,
        preorderTime: String?,
        showPreorder: Boolean,
        staticsMapParams: Map<String, Any>
    ): Map<String, Any?> {
        // Counts order destinations or offer waypoints. The trailing ?: 0 also covers a null list,
        // so waypoints == null gives 0, not null.
        val additionalPointsCount = when (val source = offer.payload) {
            is OrderOffer -> source.order.destinations?.size
            is Offer -> source.required?.waypoints?.size
            else -> null
        } ?: 0
        // An OrderOffer takes the payment method type directly, while an Offer goes through
        // paymentTypeOf.
        val paymentType = when (val source = offer.payload) {
            is OrderOffer -> source.order.paymentMethod?.type
            is Offer -> paymentTypeOf(source.required)
            else -> null
        }
        // For an Offer with orderOptions, lists every OrderOptionsEnum in declaration order as
        // {value:true, value:false, ...}. A null orderOptions gives null, and an empty list marks
        // every entry false.
        val options = when (val source = offer.payload) {
            is OrderOffer -> null
            is Offer -> source.required?.orderOptions?.let { orderOptions ->
                OfferRequired.OrderOptionsEnum.values().joinToString(", ", "{", "}") {
                    "${it.value}:${orderOptions.contains(it)}"
                }
            }
            else -> null
        }
        // Uses the same {value:flag} format over DeliveryOption.TypeEnum, flagging the types found
        // in deliveryOptions. Duplicate options in the list do not change the output.
        val deliveryOptions = when (val source = offer.payload) {
            is OrderOffer -> null
            is Offer -> source.required?.deliveryInfo?.deliveryOptions?.let { optionList ->
                val types = optionList.map { it.type }
                DeliveryOption.TypeEnum.values().joinToString(", ", "{", "}") {
                    "${it.value}:${types.contains(it)}"
                }
            }
            else -> null
        }
        // An order counts as taxi when it is not on a delivery tariff. An Offer counts as taxi
        // when it has no deliveryInfo, so a null required also counts as taxi.
        val isTaxi = when (val source = offer.payload) {
            is OrderOffer -> !source.order.isDeliveryTariff
            is Offer -> source.required?.deliveryInfo == null
            else -> null
        }
        // A non-null header here takes priority over the preorder label below.
        val deliveryHeader = when (val source = offer.payload) {
            is OrderOffer -> headerForOrder(source.order.deliveryInfoB2C)
            is Offer -> headerForOffer(source.required)
            else -> null
        }
        // The delivery kind wins; otherwise a non-ASAP order may be shown as a preorder.
        val isPreorder = !offer.isAsap
        // For example, a single BOX item gives box_delivery even for a preorder. With no delivery
        // info, showPreorder true and isAsap false, the header is preorder.
        val header = deliveryHeader ?: if (showPreorder && isPreorder) "preorder" else null

        val analyticsParams = mapOf(
            "active_order" to activeOrder,
            "device_screen_blocked" to deviceScreenBlocked,
            "screen" to screenType,
            "in_order_suggested" to offer.comment,
            "eta" to offer.etaText,
            "assign_distance" to offer.distanceToDriver,
            "preorder_header" to preorderHeader,
            "preorder_time_delivery" to preorderTime,
            "motivation_profit" to offer.orderMotivationChange?.gainPoints,
            "surge_coefficient" to offer.fixedPriceLabel,
            "order_comment" to offer.priceText,
            "a_point_text" to offer.driverNote,
            "b_point_is_open" to (offer.routeText != null),
            "additional_points_count" to additionalPointsCount,
            "b_point_text" to offer.routeText,
            "payment_type" to paymentType,
            "options" to options,
            "delivery_options" to deliveryOptions,
            "is_taxi" to isTaxi,
            "header" to header
        )

        // Copying into a LinkedHashMap keeps the key order listed above. putAll lets
        // staticsMapParams override any key with the same name, and toMap returns a read-only
        // copy.
        return LinkedHashMap<String, Any?>(analyticsParams).apply {
            putAll(staticsMapParams)
        }.toMap()
    }

    /**
     * A delivery offer takes its payment type from deliveryOptions, and any other offer from
     * orderOptions. In both cases it returns the value of the first card or cash entry, or null if
     * there is none.
     */
    private fun paymentTypeOf(offer: OfferRequired?): String? {
        return when {
            offer == null -> null
            offer.deliveryInfo != null -> offer.deliveryInfo.deliveryOptions
                ?.map { it.type }
                ?.find { it == DeliveryOption.TypeEnum.PAYMENT_METHOD_CARD ||
                    it == DeliveryOption.TypeEnum.PAYMENT_METHOD_CASH }
                ?.value
            else -> offer.orderOptions
                ?.find { it == OfferRequired.OrderOptionsEnum.PAYMENT_METHOD_CARD ||
                    it == OfferRequired.OrderOptionsEnum.PAYMENT_METHOD_CASH }
                ?.value
        }
    }

    /**
     * More than one delivery item gives multiple_delivery, and exactly one item maps its type to a
     * header. No info, a null or empty list, or a null type gives null.
     */
    private fun headerForOrder(deliveryInfo: DeliveryInfo2?): String? {
        return when {
            deliveryInfo == null -> null
            deliveryInfo.deliveryItems != null && deliveryInfo.deliveryItems.size > 1 -> "multiple_delivery"
            deliveryInfo.deliveryItems != null && deliveryInfo.deliveryItems.size == 1 -> {
                when (deliveryInfo.deliveryItems[0].type) {
                    DeliveryItemType.READY_FOOD -> "food_delivery"
                    DeliveryItemType.PRODUCTS -> "products_delivery"
                    DeliveryItemType.BOX -> "box_delivery"
                    DeliveryItemType.UNKNOWN -> "unknown_delivery"
                    null -> null
                }
            }
            else -> null
        }
    }

    /**
     * Works like headerForOrder for the offers API model. That model's item enum has only three
     * types, so there is no unknown_delivery branch.
     */
    private fun headerForOffer(offer: OfferRequired?): String? {
        return when {
            offer == null -> null
            offer.deliveryInfo == null -> null
            offer.deliveryInfo.deliveryItems != null && offer.deliveryInfo.deliveryItems.size > 1 -> "multiple_delivery"
            offer.deliveryInfo.deliveryItems != null && offer.deliveryInfo.deliveryItems.size == 1 -> {
                when (offer.deliveryInfo.deliveryItems[0].type) {
                    DeliveryItem.TypeEnum.READY_FOOD -> "food_delivery"
                    DeliveryItem.TypeEnum.PRODUCTS -> "products_delivery"
                    DeliveryItem.TypeEnum.BOX -> "box_delivery"
                    null -> null
                }
            }
            else -> null
        }
    }
}
