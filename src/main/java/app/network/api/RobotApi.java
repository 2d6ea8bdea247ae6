/*
 * Reads and updates robot settings: one PUT for home and one for destination, each returning a
 * SuccessResponse, plus a PUT of a whole RobotRequest and a GET. Every PUT body goes out as JSON.
 */
package app.network.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import ru.zennomex.api.v3.model.RobotDestination;
import ru.zennomex.api.v3.model.RobotHomeSave;
import ru.zennomex.api.v3.model.RobotRequest;
import ru.zennomex.api.v3.model.RobotResponse;
import ru.zennomex.api.v3.model.SuccessResponse;

public interface RobotApi {
    @Headers("Content-Type:application/json")
    @PUT("robot/home")
    lj.o_2<SuccessResponse> updateRobotHome(@Body RobotHomeSave robotHomeSave);

    @Headers("Content-Type:application/json")
    @PUT("robot/destination")
    lj.o_2<SuccessResponse> updateRobotDestination(@Body RobotDestination robotDestination);

    /**
     * updateRobot and getRobot share the robot path and the same RobotResponse reply type; they
     * differ only by HTTP verb.
     */
    @Headers("Content-Type:application/json")
    @PUT("robot")
    lj.w_2<RobotResponse> updateRobot(@Body RobotRequest robotRequest);

    @GET("robot")
    lj.w_2<RobotResponse> getRobot();
}
