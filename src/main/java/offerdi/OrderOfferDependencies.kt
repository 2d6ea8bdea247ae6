package offerdi

import analytics4.Tracker
import android.content.Context
import app.events.DriverNotifier
import app.features4.FeatureFlags
import app.pipeline2.Converter
import app.request.OrderRepository
import com.google.gson.Gson
import driver.session.ActionLogger
import driver.session.OrderOfferManager
import driver.session.ResponseHandler
import orderflow.OfferReserver
import preferences.AppPreferences
import schedulers.SchedulerProvider

/** What the offer screen takes from the application's graph (the application component implements it). */
interface OrderOfferDependencies {
    fun featureFlags(): FeatureFlags
    fun tracker(): Tracker
    fun driverNotifier(): DriverNotifier
    fun schedulerProvider(): SchedulerProvider
    /** Changes the robot state (the missed-orders dialog's "stay on line"). */
    fun robotStateConverter(): Converter
    // What the offer screen's presenter is built from (as ServiceFactory builds it).
    fun context(): Context
    fun orderOfferManager(): OrderOfferManager
    fun orderRepository(): OrderRepository
    fun gson(): Gson
    fun actionLogger(): ActionLogger
    fun offerReserver(): OfferReserver
    fun appPreferences(): AppPreferences
    fun responseHandler(): ResponseHandler
}
