package app.api2

import lj.o_2
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.zennomex.api.v2.model.ClientPhone

/** The rider's phone number for an order (app.orders.data.ClientPhoneRepository). */
interface ClientPhoneApi {
    @GET("orders/{order_id}/client_phone")
    fun fetchClientPhone(@Path("order_id") orderId: String, @Query("auth_token") authToken: String): o_2<ClientPhone>
}
