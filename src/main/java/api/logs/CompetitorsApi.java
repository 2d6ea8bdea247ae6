package api.logs;

import lj.w_2;

import ru.zennomex.driver.api.data.SaveCompetitorsPackagesInfoData;
import ru.zennomex.driver.api.request.SaveCompetitorsPackagesInfoRequest;

import annotation.p_2;

import yq.a_2;
import yq.o_2;

/**
 * Like most calls in these interfaces, the result comes wrapped in p_2.
 */
public interface CompetitorsApi {
   @o_2("savecompetitorspackagesinfo")
   w_2<p_2<SaveCompetitorsPackagesInfoData>> saveCompetitorsPackagesInfo(@a_2 SaveCompetitorsPackagesInfoRequest request);
}
