package api.logs;

import app.driver.profile2.ApiData;

import lj.w_2;

import ru.zennomex.driver.api.data.register.AcceptOfferData;

import annotation.p_2;

import retrofit2.http.POST;

/**
 * Both calls take no arguments, so nothing from the caller goes into these requests.
 */
public interface DriverApi {
   @POST("changeDriver")
   w_2<p_2<ApiData>> changeDriver();

   @POST("acceptOffer")
   w_2<p_2<AcceptOfferData>> acceptOffer();
}
