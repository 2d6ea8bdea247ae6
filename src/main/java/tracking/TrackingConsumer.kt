package tracking

import io.reactivex.functions.Consumer

/**
 * Error handler of the driver's location-status tracking (app.driver.DriverEventConsumer kind 5
 * hands it the stream's errors before the default retry resubscribes): the error is logged.
 */
object TrackingConsumer {
    @JvmField
    val ON_ERROR = Consumer<Throwable> { t11.a_2.a.e(it) }
}
