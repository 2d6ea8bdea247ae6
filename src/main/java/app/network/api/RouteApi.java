/*
 * Reports a completed route destination by posting a DestinationCompleted body as JSON, and
 * returns a SuccessResponse.
 */
package app.network.api;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import ru.zennomex.api.v3.model.DestinationCompleted;
import ru.zennomex.api.v3.model.SuccessResponse;

public interface RouteApi {
    @Headers("Content-Type:application/json")
    @POST("route/destination/completed")
    lj.o_2<SuccessResponse> sendDestinationCompleted(@Body DestinationCompleted destinationCompleted);
}
