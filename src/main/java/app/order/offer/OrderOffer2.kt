/*
 * Declares the read-only contract of a parcelable order offer: status, offer type, boosters, price
 * and route texts, cancel reasons, distance, timer, timing, flags and a payload of type T.
 */
package app.order.offer

import android.os.Parcelable
import org.threeten.bp.LocalDateTime
import java.util.Date
import ru.zennomex.driver.api.v1.entity.offer.OrderCancelReason
import ru.zennomex.driver.api.v1.entity.offer.OrderDistance
import ru.zennomex.driver.api.v1.entity.offer.OrderMotivationChange
import ru.zennomex.driver.api.v1.entity.offer.OrderOfferBooster
import ru.zennomex.driver.api.v1.entity.offer.OrderOfferType
import ru.zennomex.driver.api.v1.entity.offer.OrderStatus

/**
 * Because T is declared out, an OrderOffer of a subtype can be used wherever an OrderOffer of its
 * supertype is expected.
 */
interface OrderOffer<out T> : Parcelable {

    val isAssigned: Boolean

    /**
     * @return текущий статус заказа.
     */
    val status: OrderStatus

    /**
     * @return тип оффера.
     */
    val orderOfferType: OrderOfferType?

    val priceInfo: LocalDateTime?

    /**
     * @return бустеры заказа.
     */
    val boosters: List<OrderOfferBooster>

    val priceText: String?

    val fixedPriceLabel: String?

    val fixedPrice: String?

    val routeText: String?

    /**
     * @return список отмен.
     */
    val cancelReasons: List<OrderCancelReason>

    val distance: OrderDistance?

    val timerSeconds: Int

    /**
     * The only member typed by T; covariance lets T appear only in out positions like this one.
     */
    val payload: T

    val startTime: Date?

    val comment: String

    val driverNote: String

    val orderMotivationChange: OrderMotivationChange?

    val isExpired: Boolean

    val isAsap: Boolean

    val isPremium: Boolean

    val distanceToDriver: Int

    val bill: Int

    val etaText: String

}
