package app.api2;

import retrofit2.http.GET;
import ru.zennomex.api.v2.model.DalroMexResponse;

/** The A/B test configuration. */
public interface DalroMexApi {
    @GET("ab/tests")
    lj.o_2<DalroMexResponse> fetchDalroMex();
}
