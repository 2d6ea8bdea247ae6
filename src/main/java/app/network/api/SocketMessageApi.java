/*
 * Posts a ConfirmPushRequest as JSON to socket_message/confirm; the result type is Void, so no
 * reply body is parsed.
 */
package app.network.api;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import ru.zennomex.api.v3.model.ConfirmPushRequest;

public interface SocketMessageApi {
    @Headers("Content-Type:application/json")
    @POST("socket_message/confirm")
    lj.o_2<Void> confirmPush(@Body ConfirmPushRequest confirmPushRequest);
}
