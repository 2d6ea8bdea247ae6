/*
 * Adapts a LocationProvider2 stream to the positioning SDK's LocationSource. activate subscribes
 * and forwards each location to the current listener as a one-element array. After an error it
 * logs and resubscribes with backoff. deactivate disposes the subscription and drops the listener.
 * Requested accuracy is ignored.
 */
package tracking.source

import app.log.Logger
import app.retry.createBackoffRetryWithCalculator
import io.reactivex.disposables.Disposable
import location.LocationProvider2
import ru.alneria.sdk.positioning.DesiredAccuracy
import ru.alneria.sdk.positioning.LocationChangeListener
import ru.alneria.sdk.positioning.LocationSource

class TrackerLocationSource(
    private val source: LocationProvider2
) : LocationSource {
    private var subscription: Disposable? = null

    var listener: LocationChangeListener? = null

    override fun activate(listener: LocationChangeListener) {
        Logger.appLogger.log("::2GIS deactivate update Location")
        // Disposing any earlier subscription first keeps a repeated activate from leaving two
        // streams feeding the listener.
        subscription?.dispose()

        this.listener = null
        this.listener = listener
        listener.onAvailabilityChanged(true)

        // The lambda reads this.listener at each emission, so a location arriving after deactivate
        // clears the listener is dropped.
        subscription = source.observeLocation()
                .doOnNext { location -> this.listener?.onLocationChanged(arrayOf(location)) }
                .doOnError { Logger.appLogger.e(Exception(it)) }
                .retryWhen(createBackoffRetryWithCalculator())
                .subscribe()
    }

    override fun setDesiredAccuracy(accuracy: DesiredAccuracy) {
    }

    override fun deactivate() {
        Logger.appLogger.log("::2GIS deactivate update Location")
        subscription?.dispose()
        listener = null
    }
}
