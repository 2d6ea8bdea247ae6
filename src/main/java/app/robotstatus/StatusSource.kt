package app.robotstatus

import app.order.flow.OrderFlowView
import app.user.UserStatus
import lj.o_2

/**
 * The driver's status as the coordinate sender (GpsPackPresenter) watches it: each status the driver repository
 * holds (a DRIVER starts following the tracker's location state, any other status releases the tracker controller).
 */
class StatusSource(private val repository: OrderFlowView) {
    fun observe(): o_2<UserStatus> = repository.observeMessages()
}
