/*
 * Fetches the list of feature settings with a single parameterless GET on feature/settings.
 */
package app.network.api;

import java.util.List;

import retrofit2.http.GET;
import ru.zennomex.api.v3.model.FeatureSetting;

public interface FeatureSettingsApi {
    @GET("feature/settings")
    lj.o_2<List<FeatureSetting>> getFeatureSettings();
}
