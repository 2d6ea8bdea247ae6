/*
 * Reads the graceful-degradation state with a single parameterless GET request on its own path.
 */
package app.network.api;

import retrofit2.http.GET;
import ru.zennomex.api.v3.model.GracefulDegradationState;

public interface GracefulDegradationApi {
    @GET("graceful-degradation")
    lj.o_2<GracefulDegradationState> getGracefulDegradation();
}
