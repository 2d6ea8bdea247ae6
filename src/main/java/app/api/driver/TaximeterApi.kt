/*
 * Declares Retrofit endpoints for wait and taximeter data. The wait call posts a location state as
 * its body, and the taximeter call queries by order id hash.
 */
package app.api.driver

import api.response.GetTaximeterResponse
import api.response.OrderWaitResponse
import app.api.model.LocationState
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TaximeterApi {
    @POST("OrderWait")
    fun orderWait(@Body locationData: LocationState): Single<OrderWaitResponse>

    /**
     * The order id is sent unencoded under the idhash query key and, unlike in getOrder, may not
     * be null.
     */
    @GET("getTaximeter")
    fun getTaximeter(@Query(value = "idhash", encoded = true) orderId: String): Single<GetTaximeterResponse>
}
