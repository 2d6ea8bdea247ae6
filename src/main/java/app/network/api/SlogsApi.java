/*
 * Posts a Slogs object as a JSON body and returns Void, so no reply body is parsed.
 */
package app.network.api;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import ru.zennomex.api.v3.model.Slogs;

public interface SlogsApi {
    @Headers("Content-Type:application/json")
    @POST("slogs")
    lj.o_2<Void> sendSlogs(@Body Slogs slogs);
}
