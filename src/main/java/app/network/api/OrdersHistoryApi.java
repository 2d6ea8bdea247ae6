/*
 * Fetches order history between from and to bounds; both are boxed Longs, so a null one drops that
 * query parameter.
 */
package app.network.api;

import retrofit2.http.GET;
import retrofit2.http.Query;
import ru.zennomex.api.v3.model.OrdersHistoryResult;

public interface OrdersHistoryApi {
    @GET("orders/history")
    lj.w_2<OrdersHistoryResult> getOrdersHistory(@Query("from") Long from, @Query("to") Long to);
}
