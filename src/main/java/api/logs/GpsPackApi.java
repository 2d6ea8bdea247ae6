/*
 * Declares one Retrofit POST to addgpspack, without a body, returning a Response-wrapped result.
 */
package api.logs;

import lj.w_2;

import ru.zennomex.driver.api.data.AddGpsPackData;

import retrofit2.Response;

import retrofit2.http.POST;

public interface GpsPackApi {
   @POST("addgpspack")
   w_2<Response<AddGpsPackData>> addGpsPack();
}
