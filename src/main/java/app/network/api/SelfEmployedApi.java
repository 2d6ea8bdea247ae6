/*
 * Handles self-employed documents: requesting and resending a confirmation code, signing with a
 * SignRequest, and listing or reading documents. Every POST sends its request as a JSON body.
 */
package app.network.api;

import java.math.BigDecimal;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import ru.zennomex.api.v3.model.ConfirmationCodeRequest;
import ru.zennomex.api.v3.model.ConfirmationCodeResendRequest;
import ru.zennomex.api.v3.model.ConfirmationCodeResponse;
import ru.zennomex.api.v3.model.Document;
import ru.zennomex.api.v3.model.PaginateDocumentsResponse;
import ru.zennomex.api.v3.model.SignRequest;
import ru.zennomex.api.v3.model.SignResponse;

public interface SelfEmployedApi {
    @Headers("Content-Type:application/json")
    @POST("self-employed/documents/confirmation-code")
    lj.o_2<ConfirmationCodeResponse> requestConfirmationCode(@Body ConfirmationCodeRequest confirmationCodeRequest);

    /**
     * Resending has its own request type, ConfirmationCodeResendRequest, but returns the same
     * ConfirmationCodeResponse as the first request.
     */
    @Headers("Content-Type:application/json")
    @POST("self-employed/documents/confirmation-code/resend")
    lj.o_2<ConfirmationCodeResponse> resendConfirmationCode(@Body ConfirmationCodeResendRequest confirmationCodeResendRequest);

    @Headers("Content-Type:application/json")
    @POST("self-employed/documents/sign")
    lj.o_2<SignResponse> signDocument(@Body SignRequest signRequest);

    /**
     * signed, limit and offset are all optional, and a null one is left out of the query.
     * BigDecimal values are written with toString, which keeps the scale, so a limit of 20.0 is
     * sent as limit=20.0, not 20.
     */
    @GET("self-employed/documents")
    lj.o_2<PaginateDocumentsResponse> getDocuments(@Query("signed") Boolean signed, @Query("limit") BigDecimal limit, @Query("offset") BigDecimal offset);

    /**
     * uuid fills the path segment, and a null uuid fails while the request is being built.
     */
    @GET("self-employed/documents/{uuid}")
    lj.o_2<Document> getDocument(@Path("uuid") String uuid);
}
