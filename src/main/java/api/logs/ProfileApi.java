/*
 * Declares three Retrofit calls for the driver profile: a GET for loyalty programs, and POSTs that
 * change the profile and set a token status by sending a request body. Each call returns a
 * Response-wrapped result.
 */
package api.logs;

import lj.w_2;

import ru.zennomex.driver.api.data.SetTokenStatusData;
import ru.zennomex.driver.api.data.driver.LoyaltyProgramsData;
import ru.zennomex.driver.api.data.driverProfile.ChangeProfileData;
import ru.zennomex.driver.api.request.ChangeProfileRequest;
import ru.zennomex.driver.api.request.SetTokenStatusRequest;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ProfileApi {
   @GET("getloyaltyprograms")
   w_2<Response<LoyaltyProgramsData>> getLoyaltyPrograms();

   @POST("changeProfile")
   w_2<Response<ChangeProfileData>> changeProfile(@Body ChangeProfileRequest request);

   @POST("settokenstatus")
   w_2<Response<SetTokenStatusData>> setTokenStatus(@Body SetTokenStatusRequest request);
}
