package app.api2

import lj.o_2
import retrofit2.http.GET
import ru.zennomex.api.v2.model.QueueResponse

/** The driver's place in the port queue, polled by queue.QueueRepository. */
interface QueueApi {
    @GET("port/queue")
    fun driverBelriNexGet(): o_2<QueueResponse>
}
