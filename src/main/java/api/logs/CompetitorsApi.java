package api.logs;

import lj.w_2;

import ru.zennomex.driver.api.data.SaveCompetitorsPackagesInfoData;
import ru.zennomex.driver.api.request.SaveCompetitorsPackagesInfoRequest;

import annotation.p_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Like most calls in these interfaces, the result comes wrapped in p_2.
 */
public interface CompetitorsApi {
   @POST("savecompetitorspackagesinfo")
   w_2<p_2<SaveCompetitorsPackagesInfoData>> saveCompetitorsPackagesInfo(@Body SaveCompetitorsPackagesInfoRequest request);
}
