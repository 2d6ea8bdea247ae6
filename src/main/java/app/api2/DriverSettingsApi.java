package app.api2;

import retrofit2.http.GET;
import retrofit2.http.Path;
import ru.zennomex.api.v2.model.Problem;
import ru.zennomex.api.v2.model.UrlsResponse;

/** The driver's urls (for the default user or a given one) and balance problems. */
public interface DriverSettingsApi {
    @GET("urls")
    lj.o_2<UrlsResponse> loadDefault();

    @GET("drivers/{user_id}/urls")
    lj.o_2<UrlsResponse> loadForId(@Path("user_id") String userId);

    @GET("drivers/{user_id}/balance/problem")
    lj.o_2<Problem> fetchBalanceProblem(@Path("user_id") String driverId);
}
