/*
 * Reads the profile and the car block status through two separate parameterless GET requests.
 */
package app.network.api;

import retrofit2.http.GET;
import ru.zennomex.api.v3.model.CarBlockStatusResponse;
import ru.zennomex.api.v3.model.Profile;

public interface ProfileApi {
    @GET("profile")
    lj.w_2<Profile> getProfile();

    @GET("car/block-status")
    lj.o_2<CarBlockStatusResponse> getCarBlockStatus();
}
