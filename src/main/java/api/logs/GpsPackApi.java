package api.logs;

import lj.w_2;

import ru.zennomex.driver.api.data.AddGpsPackData;

import annotation.p_2;

import retrofit2.http.POST;

/**
 * addGpsPack takes no arguments, so the call carries nothing supplied by the caller.
 */
public interface GpsPackApi {
   @POST("addgpspack")
   w_2<p_2<AddGpsPackData>> addGpsPack();
}
