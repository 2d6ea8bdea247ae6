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

import annotation.p_2;

import yq.a_2;
import yq.f_2;
import yq.o_2;
import yq.t_2;

public interface OrderApi {
   /**
    * idhash carries encoded = true here but not in getEtaToOrder. Keep the flag per method when
    * editing either.
    */
   @f_2("getOrder")
   w_2<p_2<Order>> getOrder(@t_2(encoded = true, value = "idhash") String idHash);

   /**
    * latitude and longitude are boxed Double, so null can be passed, unlike the primitive
    * manual_update flag below.
    */
   @f_2("getEtaToOrder")
   w_2<p_2<GetEtaToOrderData>> getEtaToOrder(@t_2("idhash") String idHash, @t_2("latitude") Double latitude, @t_2("longitude") Double longitude);

   @o_2("getorderstatus")
   w_2<p_2<GetOrderStatusData>> getOrderStatus(@a_2 GetOrderStatusRequest request);

   @f_2("getordersbyfilter")
   w_2<p_2<GetOrdersData>> getOrdersByFilter(@t_2(encoded = true, value = "filter") String filter, @t_2(encoded = true, value = "isNight") Boolean isNight, @t_2("lat") Double lat, @t_2("lng") Double lng, @t_2("manual_update") boolean manualUpdate);

   /**
    * setOrderStatus and setOrderFinishStatus share the setStatus path and differ only in request
    * type.
    */
   @o_2("setStatus")
   w_2<p_2<SetOrderStatusData>> setOrderStatus(@a_2 SetOrderStatusRequest request);

   @o_2("setStatus")
   w_2<p_2<SetOrderStatusData>> setOrderFinishStatus(@a_2 SetOrderFinishStatusRequest request);

   @o_2("orderrating")
   w_2<p_2<ApiData>> rateOrder(@a_2 OrderRatingRequest request);

   @o_2("saveorderlistview")
   w_2<p_2<ApiData>> saveOrderListView(@a_2 SaveOrderListViewRequest request);

   @o_2("assignOrder")
   w_2<p_2<AssignOrderData>> assignOrder(@a_2 AssignOrderRequest request);

   /**
    * Same path as getOrdersByFilter. It sends only_count as an int instead of isNight and still
    * returns GetOrdersData.
    */
   @f_2("getordersbyfilter")
   w_2<p_2<GetOrdersData>> getOrdersCountByFilter(@t_2(encoded = true, value = "filter") String filter, @t_2(encoded = true, value = "only_count") int onlyCount, @t_2("lat") Double lat, @t_2("lng") Double lng, @t_2("manual_update") boolean manualUpdate);

   /**
    * id_locality is an int and, like filter, is marked encoded = true.
    */
   @f_2("getfiltersfororders")
   w_2<p_2<GetFiltersForOrdersData>> getFiltersForOrders(@t_2(encoded = true, value = "id_locality") int localityId);

   @f_2("getMyOrders")
   w_2<p_2<GetOrdersData>> getMyOrders();

   @o_2("setOrderChangesViewed")
   w_2<p_2<SetOrderChangesViewedData>> setOrderChangesViewed(@a_2 OrderChangesViewedRequest request);
}
