package flowmapping

import app.common.Optional
import app.dashboard.di2.MotivationEvents
import app.driver.profiles.DriverProfilesData
import io.reactivex.functions.Function

object OrderFlowMapper {
    /** Each new driver-profile item of the order flow tells the dashboard its motivation changed. */
    @JvmField
    val ITEMS_TO_EVENT = Function<Optional<DriverProfilesData>, MotivationEvents.DashboardEvent> {
        MotivationEvents.DashboardEvent.MOTIVATION_CHANGED
    }
}
