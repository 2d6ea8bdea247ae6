package di

import analytics4.Tracker
import app.analytics5.EventSink
import app.auth2.AuthDataSource
import app.features4.FeatureFlags
import com.google.gson.Gson
import location.LocationProvider2
import schedulers.SchedulerProvider

/**
 * What the fuel log (FuelComponent) takes from the application's graph.
 */
interface FuelDependencies {
    fun schedulerProvider(): SchedulerProvider
    fun tracker(): Tracker
    fun getGson(): Gson
    fun getSupportLog(): EventSink
    /** Its fuelUrl is the fuel page's address. */
    fun featureFlags(): FeatureFlags
    /** The device's locations, which the page receives once it is ready. */
    fun fuelLocationProvider(): LocationProvider2
    /** The driver's token, sent in the page's headers. */
    fun fuelAuthToken(): AuthDataSource
    /** The device id, sent in the page's headers. */
    fun fuelDeviceId(): String
}
