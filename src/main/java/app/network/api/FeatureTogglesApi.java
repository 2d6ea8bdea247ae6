/*
 * Fetches the feature toggle response with one parameterless GET request.
 */
package app.network.api;

import retrofit2.http.GET;
import ru.zennomex.api.v3.model.FeatureToggleResponse;

public interface FeatureTogglesApi {
    @GET("feature_toggles")
    lj.o_2<FeatureToggleResponse> getFeatureToggles();
}
