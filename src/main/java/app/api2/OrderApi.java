package app.api2;

import retrofit2.http.GET;
import retrofit2.http.Path;
import ru.zennomex.api.v2.model.OrderHistory;

/** The V2 order API: an order's history, read by the orders repository. */
public interface OrderApi {
    @GET("orders/{order_id}/history")
    lj.o_2<OrderHistory> fetchOrderHistory(@Path("order_id") String orderId);
}
