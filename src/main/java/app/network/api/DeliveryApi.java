/*
 * Reads delivery polygons by hash, and a delivery code by id hash plus code. Every argument goes
 * out as a query parameter that Retrofit URL-encodes, and a null one is omitted.
 */
package app.network.api;

import retrofit2.http.GET;
import retrofit2.http.Query;
import ru.zennomex.api.v3.model.DeliveryCode;
import ru.zennomex.api.v3.model.DeliveryPolygons;

public interface DeliveryApi {
    @GET("delivery/demand/delivery_polygons")
    lj.o_2<DeliveryPolygons> getDeliveryPolygons(@Query("hash") String hash);

    @GET("delivery/code")
    lj.o_2<DeliveryCode> getDeliveryCode(@Query("idhash") String idHash, @Query("code") String code);
}
