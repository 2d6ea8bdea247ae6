/*
 * Declares the Retrofit calls for orders. They fetch a single order, an ETA, a status, filtered or
 * own order lists and filter options, and they post status changes, ratings, list views,
 * assignments and viewed changes. Two pairs share an endpoint: setOrderStatus and
 * setOrderFinishStatus both post to setStatus with different body types, and getOrdersByFilter and
 * getOrdersCountByFilter both query getordersbyfilter.
 */
package api.logs;

import app.driver.profile2.ApiData;

import lj.w_2;

import ru.zennomex.driver.api.data.GetOrdersData;
import ru.zennomex.driver.api.data.SetOrderStatusData;
import ru.zennomex.driver.api.data.order.AssignOrderData;
import ru.zennomex.driver.api.data.order.GetEtaToOrderData;
import ru.zennomex.driver.api.data.order.GetFiltersForOrdersData;
import ru.zennomex.driver.api.data.order.GetOrderStatusData;
import ru.zennomex.driver.api.data.order.SetOrderChangesViewedData;
import ru.zennomex.driver.api.request.AssignOrderRequest;
import ru.zennomex.driver.api.request.GetOrderStatusRequest;
import ru.zennomex.driver.api.request.OrderChangesViewedRequest;
import ru.zennomex.driver.api.request.OrderRatingRequest;
import ru.zennomex.driver.api.request.SaveOrderListViewRequest;
import ru.zennomex.driver.api.request.SetOrderFinishStatusRequest;
import ru.zennomex.driver.api.request.SetOrderStatusRequest;
import ru.zennomex.driver.api.v1.entity.offer.Order;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderApi {
   /**
    * encoded = true tells Retrofit to send idhash exactly as given, so any percent-encoding it
    * needs must already be applied by the caller.
    */
   @GET("getOrder")
   w_2<Response<Order>> getOrder(@Query(encoded = true, value = "idhash") String idHash);

   /**
    * Latitude and longitude are boxed Doubles; Retrofit leaves out a query parameter whose value
    * is null, so passing null drops it from the URL.
    */
   @GET("getEtaToOrder")
   w_2<Response<GetEtaToOrderData>> getEtaToOrder(@Query("idhash") String idHash, @Query("latitude") Double latitude, @Query("longitude") Double longitude);

   @POST("getorderstatus")
   w_2<Response<GetOrderStatusData>> getOrderStatus(@Body GetOrderStatusRequest request);

   /**
    * filter and isNight are sent unencoded. A null isNight, lat or lng is omitted, while
    * manual_update is a primitive and is always present.
    */
   @GET("getordersbyfilter")
   w_2<Response<GetOrdersData>> getOrdersByFilter(@Query(encoded = true, value = "filter") String filter, @Query(encoded = true, value = "isNight") Boolean isNight, @Query("lat") Double lat, @Query("lng") Double lng, @Query("manual_update") boolean manualUpdate);

   @POST("setStatus")
   w_2<Response<SetOrderStatusData>> setOrderStatus(@Body SetOrderStatusRequest request);

   @POST("setStatus")
   w_2<Response<SetOrderStatusData>> setOrderFinishStatus(@Body SetOrderFinishStatusRequest request);

   @POST("orderrating")
   w_2<Response<ApiData>> rateOrder(@Body OrderRatingRequest request);

   @POST("saveorderlistview")
   w_2<Response<ApiData>> saveOrderListView(@Body SaveOrderListViewRequest request);

   @POST("assignOrder")
   w_2<Response<AssignOrderData>> assignOrder(@Body AssignOrderRequest request);

   /**
    * Same endpoint as getOrdersByFilter, but only_count takes the place of isNight and, as a
    * primitive int, is always sent.
    */
   @GET("getordersbyfilter")
   w_2<Response<GetOrdersData>> getOrdersCountByFilter(@Query(encoded = true, value = "filter") String filter, @Query(encoded = true, value = "only_count") int onlyCount, @Query("lat") Double lat, @Query("lng") Double lng, @Query("manual_update") boolean manualUpdate);

   /**
    * id_locality is a primitive int sent without Retrofit encoding, so a value is always included.
    */
   @GET("getfiltersfororders")
   w_2<Response<GetFiltersForOrdersData>> getFiltersForOrders(@Query(encoded = true, value = "id_locality") int localityId);

   @GET("getMyOrders")
   w_2<Response<GetOrdersData>> getMyOrders();

   @POST("setOrderChangesViewed")
   w_2<Response<SetOrderChangesViewedData>> setOrderChangesViewed(@Body OrderChangesViewedRequest request);
}
