/*
 * Turns trackerApi.driverStatus into a stream by polling it through pollingObservable, with both
 * timing arguments given in seconds.
 */
package app.tracker

import api.TrackerApi
import api.model.TrackerDriverStatus
import app.polling.pollingObservable
import contracts.ObservableProvider
import java.util.concurrent.TimeUnit
import lj.o_2

class TrackerDataSource(
    private val trackerApi: TrackerApi
) : ObservableProvider {

    override fun observeItems(): o_2<TrackerDriverStatus> =
        pollingObservable(30L, 60L, TimeUnit.SECONDS) { trackerApi.driverStatus }
}
