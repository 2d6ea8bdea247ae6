/*
 * Chooses the time-slot model for an order's detail screen from its collection time state. Hidden
 * and Asap show the route's distance and travel time, or an outdated slot with the order's
 * driver-distance label when no route is given. SameDay, NextDay and Scheduled each wrap the
 * order's time from DateFormatter.formatTime in their own slot type, and OtherDate wraps the full
 * date and time from formatDateTime.
 */
package app.order2

import app.driver.support.DateFormatter
import app.order.detail.OrderDetailTimeSlot
import app.order.view.CollectionTimeState
import app.features4.FeatureFlags
import ru.zennomex.driver.api.data.order.OrderRoute
import ru.zennomex.driver.api.v1.entity.offer.Order
import java.text.DecimalFormat

internal class OrderToOrderDetailMapper(val features: FeatureFlags) {

    fun map(
        order: Order, timeType: CollectionTimeState, route: OrderRoute?
    ): OrderDetailTimeSlot {
        return when (timeType) {
            CollectionTimeState.Hidden, CollectionTimeState.Asap -> {
                if (route != null) {
                    // Seconds to minutes and meters to kilometres
                    val duration = route.duration / 60
                    // Pattern "0.#" keeps at most one decimal: 2540 m gives "2.5" and 3000 m gives
                    // "3"; the decimal separator follows the default locale.
                    val distanceAsDouble = DecimalFormat("0.#").format(route.distance.toDouble() / 1000)

                    OrderDetailTimeSlot.DistanceTimeSlot(distanceAsDouble, duration)

                } else {
                    // Used whenever there is no route; a missing label becomes "" and the second
                    // value is always "" here.
                    OrderDetailTimeSlot.OrderOutdated(order.getDistanceToDriverLabel().orEmpty(), "")
                }
            }

            is CollectionTimeState.SameDay -> {
                val time = order.run(DateFormatter::formatTime)
                OrderDetailTimeSlot.TodayTimeSlot(time)
            }

            is CollectionTimeState.NextDay -> {
                val time = order.run(DateFormatter::formatTime)
                OrderDetailTimeSlot.TomorrowTimeSlot(time)
            }

            is CollectionTimeState.Scheduled -> {
                val time = order.run(DateFormatter::formatTime)
                OrderDetailTimeSlot.AfterTomorrowTimeSlot(time)
            }

            is CollectionTimeState.OtherDate -> {
                order.run(DateFormatter::formatDateTime)
                    .let(OrderDetailTimeSlot::AnyDateTimeSlot)
            }
        }
    }
}
