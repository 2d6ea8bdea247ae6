/*
 * Fetches registration city groups for a position given as longitude and latitude query
 * parameters; Retrofit leaves a null coordinate out of the URL.
 */
package app.network.api;

import java.math.BigDecimal;

import retrofit2.http.GET;
import retrofit2.http.Query;
import ru.zennomex.api.v3.model.CityGroups;

public interface CitiesApi {
    @GET("registration/cities")
    lj.o_2<CityGroups> getCities(@Query("longitude") BigDecimal longitude, @Query("latitude") BigDecimal latitude);
}
