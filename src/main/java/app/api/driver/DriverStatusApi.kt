/*
 * Declares one Retrofit GET endpoint whose driver status response arrives as a single-value RxJava
 * Single.
 */
package app.api.driver

import ru.zennomex.api.v2.model.DriverStatusResponse
import io.reactivex.Single
import retrofit2.http.GET

interface DriverStatusApi {
    @GET("driver_status")
    fun getDriverStatus(): Single<DriverStatusResponse>
}
