/*
 * Sealed set of time slot forms: empty, unknown, a time for today, tomorrow or the day after, an
 * arbitrary date, or variants built on air distance.
 */
package app.order.detail

sealed class OrderDetailTimeSlot {
    object EmptyTimeSlot : OrderDetailTimeSlot()
    object UnknownTimeSlot : OrderDetailTimeSlot()
    data class TodayTimeSlot(val time: String) : OrderDetailTimeSlot()
    data class TomorrowTimeSlot(val time: String) : OrderDetailTimeSlot()
    data class AfterTomorrowTimeSlot(val time: String) : OrderDetailTimeSlot()
    data class AnyDateTimeSlot(val date: String) : OrderDetailTimeSlot()
    data class OrderOutdated(val distanceByAir: String, val reasonMessage: String) : OrderDetailTimeSlot()
    /**
     * overallMinutes is a single total, not split into hours the way
     * OrderDetailDestinations.HasDestinations splits it.
     */
    data class DistanceTimeSlot(val distanceByAir: String, val overallMinutes: Int) : OrderDetailTimeSlot()
}
