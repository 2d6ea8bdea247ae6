package api.logs;

import lj.w_2;

import ru.zennomex.driver.api.data.SaveCompetitorsPackagesInfoData;
import ru.zennomex.driver.api.request.SaveCompetitorsPackagesInfoRequest;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Like most calls in these interfaces, the result comes wrapped in Response.
 */
public interface CompetitorsApi {
   @POST("savecompetitorspackagesinfo")
   w_2<Response<SaveCompetitorsPackagesInfoData>> saveCompetitorsPackagesInfo(@Body SaveCompetitorsPackagesInfoRequest request);
}
