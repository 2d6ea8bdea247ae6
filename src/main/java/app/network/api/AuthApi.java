/*
 * Declares three Retrofit POST calls to send, resend and submit a phone authentication code, each
 * sending its argument as a JSON body.
 */
package app.network.api;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import ru.zennomex.api.v3.model.AuthResponse;
import ru.zennomex.api.v3.model.Phone;
import ru.zennomex.api.v3.model.SubmitCode;
import ru.zennomex.api.v3.model.SubmitCodeResponse;

public interface AuthApi {
    /**
     * The resend and send calls take the same Phone body and return a retrofit2.Response, which
     * exposes the HTTP status and headers along with the parsed AuthResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("auth/code/resend")
    lj.o_2<retrofit2.Response<AuthResponse>> resendAuthCode(@Body Phone request);

    @Headers("Content-Type:application/json")
    @POST("auth/code/send")
    lj.o_2<retrofit2.Response<AuthResponse>> sendAuthCode(@Body Phone request);

    @Headers("Content-Type:application/json")
    @POST("auth/code/submit")
    lj.o_2<retrofit2.Response<SubmitCodeResponse>> submitAuthCode(@Body SubmitCode request);
}
