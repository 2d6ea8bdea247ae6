package app.api.driver

import api.response.GetTaximeterResponse
import api.response.OrderWaitResponse
import app.api.model.LocationState
import lj.Single
import yq.Body
import yq.GET
import yq.POST
import yq.Query

interface TaximeterApi {
    @POST("OrderWait")
    fun orderWait(@Body locationData: LocationState): Single<OrderWaitResponse>

    @GET("getTaximeter")
    fun getTaximeter(@Query(value = "idhash", encoded = true) orderId: String): Single<GetTaximeterResponse>
}
