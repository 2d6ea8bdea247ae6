package api

import api.model.TrackerDriverStatus
import io.reactivex.Observable
import retrofit2.http.GET

/**
 * The tracker server's REST API, which Retrofit builds against the REST tracker URL
 * (app.di23.TrackerApiFactory).
 */
interface TrackerApi {
    /** The driver's status as the tracker sees it; app.tracker.TrackerDataSource polls it. */
    @get:GET("driver_status")
    val driverStatus: Observable<TrackerDriverStatus>
}
