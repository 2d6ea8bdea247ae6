package app.order.detail

sealed class OrderDetailTimeSlot {
    object EmptyTimeSlot : OrderDetailTimeSlot()
    object UnknownTimeSlot : OrderDetailTimeSlot()
    data class Today(val time: String) : OrderDetailTimeSlot()
    data class Tomorrow(val time: String) : OrderDetailTimeSlot()
    data class AfterTomorrow(val time: String) : OrderDetailTimeSlot()
    data class AnyDate(val date: String) : OrderDetailTimeSlot()
    data class OrderOutdated(val distanceByAir: String, val reasonMessage: String) : OrderDetailTimeSlot()
    /**
     * Unlike the other variants, overallMinutes is one numeric total, e.g. 90 for an hour and a
     * half.
     */
    data class Data(val distance: String, val overallMinutes: Int) : OrderDetailTimeSlot()
}
