/*
 * Adapts the API's OrderOffer to the app's OrderOffer interface, imported here as OrderOffer2.
 * Each property reads the wrapped offer or its order again on every access, so nothing is cached.
 * Parcelling writes only the wrapped offer, and CREATOR rebuilds the wrapper around it, so the
 * offer must itself be Parcelable.
 */
package app.offer.mapping2

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDateTime
import app.order.offer.OrderOffer as OrderOffer2
import java.util.Date
import ru.zennomex.driver.api.v1.entity.offer.OrderCancelReason
import ru.zennomex.driver.api.v1.entity.offer.OrderDistance
import ru.zennomex.driver.api.v1.entity.offer.OrderMotivationChange
import ru.zennomex.driver.api.v1.entity.offer.OrderOffer
import ru.zennomex.driver.api.v1.entity.offer.OrderOfferBooster
import ru.zennomex.driver.api.v1.entity.offer.OrderOfferType
import ru.zennomex.driver.api.v1.entity.offer.OrderStatus

class OrderOfferWrapper(val offer: OrderOffer) : OrderOffer2<Any?>, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(offer, flags)
    }

    companion object CREATOR : Parcelable.Creator<OrderOfferWrapper> {
        override fun createFromParcel(parcel: Parcel): OrderOfferWrapper {
            // The class loader lets the offer's class be found. A null read fails the non-null
            // assertion with a NullPointerException.
            return OrderOfferWrapper(
                parcel.readParcelable(OrderOfferWrapper::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<OrderOfferWrapper?> {
            return arrayOfNulls(size)
        }
    }

    override val distance: OrderDistance?
        get() = offer.order.orderDistanceModel

    /**
     * A null booster list becomes an empty one.
     */
    override val boosters: List<OrderOfferBooster>
        get() = offer.orderOfferBoosters.orEmpty()

    override val bill: Int
        get() = offer.order.bill

    override val cancelReasons: List<OrderCancelReason>
        get() = offer.order.cancelReasons

    override val comment: String
        get() = offer.order.idHash

    override val distanceToDriver: Int
        get() = offer.order.distanceToDriver

    override val driverNote: String
        get() = offer.order.collAddressText

    override val etaText: String
        get() = offer.order.etaText

    override val fixedPrice: String?
        get() = offer.order.fixedTime

    /**
     * This is null when the order has no coefficient.
     */
    override val fixedPriceLabel: String?
        get() = offer.order.coefficient?.value

    override val isAsap: Boolean
        get() = offer.order.isAsap

    override val isAssigned: Boolean
        get() = offer.order.isAssigned

    override val isExpired: Boolean
        get() = offer.order.canReject()

    /**
     * This is true whatever the offer holds.
     */
    override val isPremium: Boolean
        get() = true

    override val orderMotivationChange: OrderMotivationChange?
        get() = offer.order.orderMotivationChange

    override val orderOfferType: OrderOfferType?
        get() = offer.orderOfferType

    /**
     * This is null in every case.
     */
    override val priceInfo: LocalDateTime?
        get() = null

    /**
     * Exposes the raw API offer as the untyped payload.
     */
    override val payload: Any?
        get() = offer

    /**
     * Prefers orderComment and falls back to ourComment when orderComment is null or empty. For
     * example, an orderComment of "" with an ourComment of "gate 3" gives "gate 3".
     */
    override val priceText: String?
        get() {
            offer.order.let { order ->
                return if (order.orderComment.isNullOrEmpty()) {
                    order.ourComment
                } else {
                    order.orderComment
                }
            }
        }

    /**
     * This is null when collDateTs is null; otherwise it is the result of toDate().
     */
    override val startTime: Date?
        get() = offer.order.collDateTs?.toDate()

    override val routeText: String?
        get() = offer.order.deliveryAddressText

    override val status: OrderStatus
        get() = offer.order.status

    override val timerSeconds: Int
        get() = offer.order.timerSeconds
}
