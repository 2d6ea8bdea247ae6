package app.api2;

import retrofit2.http.GET;
import retrofit2.http.Path;
import ru.zennomex.api.v2.model.RouteResponse;

/** The route the driver took on an order. */
public interface RouteApi {
    @GET("drivers/{user_id}/orders/{order_id}/route")
    lj.w_2<RouteResponse> fetchRoute(@Path("user_id") String userId, @Path("order_id") String orderId);
}
