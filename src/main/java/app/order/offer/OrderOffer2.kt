package app.order.offer

import android.os.Parcelable
import org.threeten.bp.LocalDateTime as DateTimeValue
import java.util.Date
import ru.zennomex.driver.api.v1.entity.offer.OrderCancelReason
import ru.zennomex.driver.api.v1.entity.offer.OrderDistance
import ru.zennomex.driver.api.v1.entity.offer.OrderMotivationChange
import ru.zennomex.driver.api.v1.entity.offer.OrderOfferBooster
import ru.zennomex.driver.api.v1.entity.offer.OrderOfferType
import ru.zennomex.driver.api.v1.entity.offer.OrderStatus

/**
 * Implementations must be Parcelable, including whatever payload type T they carry.
 */
interface OrderOffer<T> : Parcelable {

    fun isAssigned(): Boolean

    /**
     * @return текущий статус заказа.
     */
    fun getStatus(): OrderStatus

    /**
     * @return тип оффера.
     */
    fun getOrderOfferType(): OrderOfferType

    fun getPriceInfo(): DateTimeValue

    /**
     * @return бустеры заказа.
     */
    fun getBoosters(): List<OrderOfferBooster>

    fun getPriceText(): String

    fun getFixedPriceLabel(): String

    fun getFixedPrice(): String

    fun getRouteText(): String

    /**
     * @return список отмен.
     */
    fun getCancelReasons(): List<OrderCancelReason>

    fun getDistance(): OrderDistance

    /**
     * The timer value counts whole seconds as an Int.
     */
    fun getTimerSeconds(): Int

    /**
     * Payload type is fixed per implementation through the type parameter T.
     */
    fun getPayload(): T

    fun getStartTime(): Date

    fun getComment(): String

    fun getDriverNote(): String

    fun getOrderMotivationChange(): OrderMotivationChange

    fun isExpired(): Boolean

    fun isAsap(): Boolean

    fun isPremium(): Boolean

    fun getDistanceToDriver(): Int

    fun getBill(): Int

    fun getEtaText(): String

}
