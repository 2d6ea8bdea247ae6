/*
 * Fetches surge zones by posting a SurgeZonesScreenCoordinates body as JSON, not query parameters,
 * and returns a SurgeZonesResponse.
 */
package app.network.api;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import ru.zennomex.api.v3.model.SurgeZonesResponse;
import ru.zennomex.api.v3.model.SurgeZonesScreenCoordinates;

public interface SurgeZonesApi {
    @Headers("Content-Type:application/json")
    @POST("surge/zones")
    lj.o_2<SurgeZonesResponse> getSurgeZones(@Body SurgeZonesScreenCoordinates request);
}
