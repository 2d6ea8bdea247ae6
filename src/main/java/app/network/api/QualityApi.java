/*
 * Reads the quality result and its statistics through two parameterless GETs under the quality
 * path.
 */
package app.network.api;

import retrofit2.http.GET;
import ru.zennomex.api.v3.model.QualityResult;
import ru.zennomex.api.v3.model.QualityStatisticsResult;

public interface QualityApi {
    @GET("quality")
    lj.o_2<QualityResult> getQuality();

    @GET("quality/statistics")
    lj.o_2<QualityStatisticsResult> getQualityStatistics();
}
