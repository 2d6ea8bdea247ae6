/*
 * Reads the loyalty program status with one parameterless GET on loyalty-program/status.
 */
package app.network.api;

import retrofit2.http.GET;
import ru.zennomex.api.v3.model.LoyaltyProgramStatusResponse;

public interface LoyaltyApi {
    @GET("loyalty-program/status")
    lj.o_2<LoyaltyProgramStatusResponse> getLoyaltyStatus();
}
