package app.api.driver

import app.driver.profile2.DriverStatusResponse
import lj.Single
import yq.GET

interface DriverStatusApi {
    /**
     * Takes no parameters and returns the current driver status response.
     */
    @GET("driver_status")
    fun getDriverStatus(): Single<DriverStatusResponse>
}
