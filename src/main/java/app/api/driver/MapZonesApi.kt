/*
 * Declares one Retrofit GET endpoint that fetches map zones as an RxJava Single response.
 */
package app.api.driver

import app.driver.profile2.NetworkMapZonesResponse
import io.reactivex.Single
import retrofit2.http.GET

interface MapZonesApi {

    @GET("getMapZones")
    fun getMapZones(): Single<NetworkMapZonesResponse>

}
