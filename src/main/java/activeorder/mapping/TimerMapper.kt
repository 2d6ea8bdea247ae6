package activeorder.mapping

/**
 * Maps the active order to the delivery status card of ArrivalTimerViewModel. The mapping itself
 * runs in DispatchingObserver's active order case, which only checks that the view model holds one.
 */
class TimerMapper
