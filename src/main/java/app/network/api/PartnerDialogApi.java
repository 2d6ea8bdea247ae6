/*
 * Covers the registration partner dialog: reading its copy status for a driver id, loading the
 * dialog, and submitting it. Loading and submitting share one path and differ only by GET versus
 * POST. The submit request is sent as a JSON body.
 */
package app.network.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import ru.zennomex.api.v3.model.PartnerCopyStatus;
import ru.zennomex.api.v3.model.PartnerDialog;
import ru.zennomex.api.v3.model.PartnerDialogSubmitRequest;
import ru.zennomex.api.v3.model.PartnerDialogSubmitResponse;

public interface PartnerDialogApi {
    /**
     * A null driverId leaves out the driver_id query parameter entirely instead of sending an
     * empty value.
     */
    @GET("registration/partner/dialog/copy-status")
    lj.o_2<PartnerCopyStatus> getCopyStatus(@Query("driver_id") String driverId);

    @GET("registration/partner/dialog")
    lj.o_2<PartnerDialog> getPartnerDialog();

    @Headers("Content-Type:application/json")
    @POST("registration/partner/dialog")
    lj.o_2<PartnerDialogSubmitResponse> submitPartnerDialog(@Body PartnerDialogSubmitRequest partnerDialogSubmitRequest);
}
