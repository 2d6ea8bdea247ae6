package app.api2

import lj.w_2
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import ru.zennomex.api.v2.model.ClientAbsentRequest
import ru.zennomex.api.v2.model.ClientAbsentResponse

/** Reports that the rider did not come out to the car. */
interface DriverClientAbsentApi {
    @POST("drivers/{user_id}/client_absent")
    fun postClientAbsent(@Path("user_id") driverId: String, @Body body: ClientAbsentRequest): w_2<ClientAbsentResponse>
}
