/*
 * Updates payment requisites with a PUT whose request object is serialized as JSON, and returns a
 * RequisitesUpdatedResponse.
 */
package app.network.api;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import ru.zennomex.api.v3.model.RequisitesUpdatedResponse;
import ru.zennomex.api.v3.model.UpdateRequisitesRequest;

public interface RequisitesApi {
    @Headers("Content-Type:application/json")
    @PUT("payment/requisites")
    lj.o_2<RequisitesUpdatedResponse> updateRequisites(@Body UpdateRequisitesRequest updateRequisitesRequest);
}
