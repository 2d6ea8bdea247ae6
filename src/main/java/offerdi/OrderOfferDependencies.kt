package offerdi

import analytics4.Tracker
import app.events.DriverNotifier
import app.features4.FeatureFlags
import app.orderoffer.OrderOfferPresenter
import app.pipeline2.Converter
import schedulers.SchedulerProvider

/** What the offer screen takes from the application's graph (the application component implements it). */
interface OrderOfferDependencies {
    fun featureFlags(): FeatureFlags
    fun tracker(): Tracker
    fun driverNotifier(): DriverNotifier
    fun schedulerProvider(): SchedulerProvider
    /** Changes the robot state (the missed-orders dialog's "stay on line"). */
    fun robotStateConverter(): Converter
    /** A new presenter for each offer screen graph. */
    fun orderOfferPresenter(): OrderOfferPresenter
}
