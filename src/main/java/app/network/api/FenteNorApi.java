/*
 * Fetches a FenteNorResponse from the photo-control path with one GET.
 */
package app.network.api;

import retrofit2.http.GET;
import ru.zennomex.api.v2.model.FenteNorResponse;

public interface FenteNorApi {
    @GET("photo-control")
    lj.o_2<FenteNorResponse> getFenteNor();
}
