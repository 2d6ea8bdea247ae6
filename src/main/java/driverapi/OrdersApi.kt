package driverapi

import lj.o_2
import lj.w_2
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.zennomex.api.v2.model.DeliveryItemStatusRequest
import ru.zennomex.api.v2.model.OrderCanceledData

/** The V2 driver-order calls of the active order: why an order was canceled, delivery item statuses. */
interface OrdersApi {
    @GET("drivers/{user_id}/orders/{order_id}/canceled_data")
    fun fetchCanceledData(@Path("order_id") orderId: String, @Path("user_id") driverId: String): w_2<OrderCanceledData>

    /** The response body is not read; callers only see whether the update went through. */
    @PUT("drivers/{user_id}/orders/{order_id}/delivery_item_status")
    fun setDeliveryItemStatus(
        @Path("user_id") driverId: String,
        @Path("order_id") orderId: String,
        @Body body: DeliveryItemStatusRequest
    ): o_2<ResponseBody>
}
