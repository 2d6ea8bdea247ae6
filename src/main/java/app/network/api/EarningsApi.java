/*
 * Reads goal details by uid and the target sum, and hides a goal by uid through a GET. Each uid
 * fills the {uid} path segment, and Retrofit rejects a null uid when it builds the request.
 */
package app.network.api;

import retrofit2.http.GET;
import retrofit2.http.Path;
import ru.zennomex.api.v3.model.EarningsPopupData;
import ru.zennomex.api.v3.model.GoalsDetails;

public interface EarningsApi {
    @GET("earnings/goals/{uid}")
    lj.w_2<GoalsDetails> getGoalDetails(@Path("uid") String uid);

    @GET("earnings/target_sum")
    lj.o_2<EarningsPopupData> getTargetSum();

    @GET("earnings/goals/{uid}/hide")
    lj.o_2<Void> hideGoal(@Path("uid") String uid);
}
