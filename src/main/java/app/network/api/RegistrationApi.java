/*
 * Drives the server side of registration: claims for a licence, rent and delivery; offer
 * confirmation; choice of city, rent type and delivery type; document status, recognition and
 * presence; action handling; and reads of the address and messages. Every POST and PUT sends its
 * argument as a JSON body. Of these write calls, all but the two document PUTs return Void, so no
 * reply body is parsed for them.
 */
package app.network.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import ru.zennomex.api.v3.model.AddressRegistrationDriver;
import ru.zennomex.api.v3.model.DeliveryType;
import ru.zennomex.api.v3.model.DocumentResult;
import ru.zennomex.api.v3.model.DocumentStatus;
import ru.zennomex.api.v3.model.DocumentsRecognition;
import ru.zennomex.api.v3.model.HandleAction;
import ru.zennomex.api.v3.model.HandleActionInput;
import ru.zennomex.api.v3.model.RegistrationApprove;
import ru.zennomex.api.v3.model.RegistrationConfirm;
import ru.zennomex.api.v3.model.RegistrationMessagesChecksumResponse;
import ru.zennomex.api.v3.model.RegistrationMessagesListResponse;
import ru.zennomex.api.v3.model.RentType;
import ru.zennomex.api.v3.model.SelectedCity;

public interface RegistrationApi {
    /**
     * claimLicence, claimRent, confirmOffer and claimDelivery all take the same
     * RegistrationConfirm body type and differ only by path.
     */
    @Headers("Content-Type:application/json")
    @POST("registration/licence/claim")
    lj.o_2<Void> claimLicence(@Body RegistrationConfirm registrationConfirm);

    @Headers("Content-Type:application/json")
    @POST("registration/rent/claim")
    lj.o_2<Void> claimRent(@Body RegistrationConfirm registrationConfirm);

    @GET("registration/address")
    lj.o_2<AddressRegistrationDriver> getRegistrationAddress();

    /**
     * Takes the same check_sum query value that getRegistrationMessages sends; a null value drops
     * the parameter from the URL.
     */
    @GET("registration/messages/checksum")
    lj.o_2<RegistrationMessagesChecksumResponse> getMessagesChecksum(@Query("check_sum") String checkSum);

    /**
     * Latitude and longitude are boxed Doubles, so either may be null, and Retrofit then omits
     * that query parameter while still sending the others.
     */
    @GET("registration/messages")
    lj.o_2<RegistrationMessagesListResponse> getRegistrationMessages(@Query("check_sum") String checkSum, @Query("latitude") Double latitude, @Query("longitude") Double longitude);

    /**
     * Both document calls use PUT and return a DocumentResult, the same type that the multipart
     * upload in DocumentUploadApi returns.
     */
    @Headers("Content-Type:application/json")
    @PUT("registration/documents/status")
    lj.o_2<DocumentResult> updateDocumentStatus(@Body DocumentStatus documentStatus);

    @Headers("Content-Type:application/json")
    @PUT("registration/documents/recognition")
    lj.o_2<DocumentResult> recognizeDocuments(@Body DocumentsRecognition documentsRecognition);

    /**
     * Document presence is confirmed with a RegistrationApprove body rather than the
     * RegistrationConfirm body that the claim calls use.
     */
    @Headers("Content-Type:application/json")
    @POST("registration/documents/presence")
    lj.o_2<Void> confirmDocumentsPresence(@Body RegistrationApprove registrationApprove);

    /**
     * handleAction and sendHandleActionInput post to separate paths with separate body types,
     * HandleAction and HandleActionInput.
     */
    @Headers("Content-Type:application/json")
    @POST("registration/handle-action")
    lj.o_2<Void> handleAction(@Body HandleAction handleAction);

    @Headers("Content-Type:application/json")
    @POST("registration/handle-action-input")
    lj.o_2<Void> sendHandleActionInput(@Body HandleActionInput handleActionInput);

    @Headers("Content-Type:application/json")
    @POST("registration/offer")
    lj.o_2<Void> confirmOffer(@Body RegistrationConfirm registrationConfirm);

    /**
     * Each selection call posts the chosen value object and expects no reply body back.
     */
    @Headers("Content-Type:application/json")
    @POST("registration/rent/type")
    lj.o_2<Void> setRentType(@Body RentType rentType);

    @Headers("Content-Type:application/json")
    @POST("registration/delivery")
    lj.o_2<Void> setDeliveryType(@Body DeliveryType deliveryType);

    @Headers("Content-Type:application/json")
    @POST("registration/city")
    lj.o_2<Void> setCity(@Body SelectedCity selectedCity);

    @Headers("Content-Type:application/json")
    @POST("registration/delivery/claim")
    lj.o_2<Void> claimDelivery(@Body RegistrationConfirm registrationConfirm);
}
