/*
 * Declares two Retrofit POST calls without a body, changeDriver and acceptOffer, each returning a
 * Response-wrapped result.
 */
package api.logs;

import app.driver.profile2.ApiData;

import lj.w_2;

import ru.zennomex.driver.api.data.register.AcceptOfferData;

import retrofit2.Response;

import retrofit2.http.POST;

public interface DriverApi {
   @POST("changeDriver")
   w_2<Response<ApiData>> changeDriver();

   @POST("acceptOffer")
   w_2<Response<AcceptOfferData>> acceptOffer();
}
