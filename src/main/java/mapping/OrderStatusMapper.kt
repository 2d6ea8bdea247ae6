package mapping

import app.common.Optional
import app.dashboard.di2.MotivationEvents
import io.reactivex.functions.Function

object OrderStatusMapper {
    /** An active order id that went away means the order finished. */
    @JvmField
    val ORDER_STATUS_EXTRACTOR = Function<Optional<String>, MotivationEvents.DashboardEvent> {
        MotivationEvents.DashboardEvent.ORDER_FINISHED
    }
}
