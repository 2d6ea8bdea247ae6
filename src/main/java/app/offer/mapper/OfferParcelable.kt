/*
 * Adapts a network Offer to the OrderOffer2 contract so it can be passed between Android
 * components. Every property is a getter that is recomputed on each read from the offer's nullable
 * required and optional sections, and falls back to null, 0, false, empty text or REGULAR when a
 * part is missing. Contract names do not match their sources; for instance, driverNote carries the
 * pickup address and comment carries the order id hash. The derived flags build on each other:
 * status and isExpired follow isAssigned, and isAsap follows priceInfo. Parceling stores only the
 * wrapped offer.
 */
package app.offer.mapper

import android.os.Parcel
import android.os.Parcelable
import app.definition.parseLocalDate
import org.threeten.bp.LocalDateTime
import app.order.offer.OrderOffer as OrderOffer2
import ru.zennomex.api.offers.v1.model.Offer
import ru.zennomex.api.offers.v1.model.OfferRequired
import ru.zennomex.driver.api.v1.entity.offer.OrderCancelReason
import ru.zennomex.driver.api.v1.entity.offer.OrderDistance
import ru.zennomex.driver.api.v1.entity.offer.OrderMotivationChange
import ru.zennomex.driver.api.v1.entity.offer.OrderOfferBooster
import ru.zennomex.driver.api.v1.entity.offer.OrderOfferType
import ru.zennomex.driver.api.v1.entity.offer.OrderStatus
import java.util.Date

class OfferParcelable(val offer: Offer) : OrderOffer2<Any>, Parcelable {

    override val priceText: String?
        get() = offer.required?.orderComment

    /**
     * The coefficient goes through Float before becoming text, so a coefficient of 2 reads as
     * "2.0"; the result is null when the optional section or the coefficient is absent.
     */
    override val fixedPriceLabel: String?
        get() = offer.optional?.coefficient?.toFloat()?.toString()

    override val boosters: List<OrderOfferBooster>
        get() = offer.optional?.orderOfferBoosters?.map {
            OrderOfferBooster(
                iconUrl = it.iconUrl,
                title = it.title
            )
        } ?: emptyList()

    override val bill: Int
        get() = 0

    override val fixedPrice: String?
        get() = null

    override val cancelReasons: List<OrderCancelReason>
        get() = offer.optional?.cancelReasons?.map {
            // Reason ids become strings through a template, so id 7 turns into "7".
            OrderCancelReason(idReason = "${it.id}", reasonText = it.text)
        } ?: emptyList()

    override val distanceToDriver: Int
        get() = offer.optional?.distanceToPickupAddress?.toIntOrNull() ?: 0

    override val distance: OrderDistance?
        get() = null

    override val etaText: String
        get() = offer.optional?.timeToPickupAddress.orEmpty()

    override val startTime: Date?
        get() = null

    override val orderMotivationChange: OrderMotivationChange?
        get() =
        offer
            .optional
            ?.motivationChange
            ?.run {
                OrderMotivationChange(
                    gainPoints = (gainPoints ?: 0).toInt(),
                    currentValue = (currentValue ?: 0).toInt(),
                    isLastOfferBeforeDisablingOffers = isIsLast ?: false,
                    _lostPointsWhenRejectedByDriver = (lostPointsOfferRejected ?: 0).toInt(),
                    cancellationDescriptionWhenRejectedByDriver = cancellationDescriptionOfferRejected,
                    isLastOfferBeforeBlockingWhenRejectedByDriver = isBlockedAfterCurrentOfferRejected ?: false,
                    _lostPointsWhenRejectedByTimer = (lostPointsOfferIgnored ?: 0).toInt(),
                    cancellationDescriptionWhenRejectedByTimer = cancellationDescriptionOfferIgnored,
                    isLastOfferBeforeBlockingWhenRejectedByTimer = isBlockedAfterCurrentOfferIgnored ?: false,
                )
            }

    override val orderOfferType
        get() = when (offer.required?.orderOfferType) {
            OfferRequired.OrderOfferTypeEnum.REGULAR -> OrderOfferType.REGULAR

            OfferRequired.OrderOfferTypeEnum.REPLACE_CURRENT -> OrderOfferType.REPLACE_CURRENT

            OfferRequired.OrderOfferTypeEnum.NEXT -> OrderOfferType.NEXT

            OfferRequired.OrderOfferTypeEnum.BURN -> OrderOfferType.BURN

            null -> OrderOfferType.REGULAR
        }

    override val isAsap: Boolean
        get() = priceInfo == null

    override val status: OrderStatus
        get() = if (isAssigned) OrderStatus.A else OrderStatus.R

    override val isPremium: Boolean
        get() = false

    override val isAssigned: Boolean
        get() = offer.required?.isIsAssigned ?: false

    override val driverNote: String
        get() = offer.required?.pickupAddress?.address.orEmpty()

    override val timerSeconds: Int
        get() = offer.required?.timeToAcceptOffer?.toInt() ?: 0

    /**
     * True whenever the offer is not assigned, including when the required section is missing.
     */
    override val isExpired: Boolean
        get() = !isAssigned

    override val payload: Any
        get() = offer

    override val comment: String
        get() = offer.required?.orderIdHash.orEmpty()

    override val priceInfo: LocalDateTime?
        get() =
        offer.required?.preorderPickupDate?.run(::parseLocalDate)

    override val routeText: String?
        get() = offer.required?.destinationAddress?.address

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the Offer is written, because every other value is derived again after reading.
        out.writeParcelable(offer, flags)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<OfferParcelable> {

            override fun createFromParcel(src: Parcel): OfferParcelable =
                OfferParcelable(src.readParcelable(Offer::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<OfferParcelable?> = arrayOfNulls(size)
        }
    }
}
